/*
 * Drives the survey process end to end over HTTP. The administrator starts a survey process for
 * patient1, who logs in, takes part 1 and then part 2 from the work list, after which the process
 * leaves the list. The other tests check login, access control and error pages. Each WebClient
 * holds one user's session. Processes started by one test stay in the running app, so work-list
 * links are picked as the newest match.
 */
package com.cyvidex.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvidex.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The survey jobs over HTTP, against the app as jetty:start runs it.
 */
public class SurveyWorkflowIT {

	/**
	 * The createAndInstantiateProcess form passes n=4 variables as var<i>/val<i> pairs: username,
	 * password, surveyType set to survey1, and an empty completedSurveyResults.
	 */
	private static final String START_FOR_PATIENT1 = "packageId=Survey&processId=survey&n=4&var0=username&val0=patient1"
		+ "&var1=password&val1=patient1&var2=surveyType&val2=survey1&var3=completedSurveyResults&val3=";

	@Test
	public void patientAnswersBothPartsOfAStartedSurvey() throws Exception {
		assertTrue(loggedIn("admin").post("/createAndInstantiateProcess.do", START_FOR_PATIENT1).contains("Process started"));

		WebClient patient = new WebClient();
		// Group 1 of the match is the activity id and group 2 the process key. The pattern \d+
		// accepts any process, and the newest link is taken because earlier tests may have left
		// their own open survey processes.
		Matcher link = lastLink(patient.post("/login.do", "userName=patient1&password=patient1"), "\\d+", "Take survey 1");
		String processKey = link.group(2);

		String part1 = patient.get("/acceptSurveyActivity.do?activityId=" + link.group(1) + "&processKey=" + processKey);
		assertTrue(part1.contains("Health survey, part 1"));
		assertTrue(part1.contains("name=\"answer15\""));

		StringBuilder answers = new StringBuilder("activityId=" + link.group(1) + "&processKey=" + processKey);
		// Answers 0 to 15 alternate 0 and 1 (answer0=0, answer1=1, …, answer15=1), which the
		// expected row shows as eight zeros and eight ones in that order.
		for (int i = 0; i < 16; i++) {
			answers.append("&answer").append(i).append('=').append(i % 2);
		}
		String list = patient.post("/submitSurvey.do", answers.toString());
		// The row runs from this process's link to </tr>, taken after the first '>'. Whitespace
		// between tags is removed, so the check does not depend on page layout.
		String row = list.substring(list.indexOf("processKey=" + processKey + "\""));
		// The part-2 activity is listed but not yet accepted, hence open.not_running.not_started,
		// and the surveyType cell now reads survey2.
		assertEquals("Take survey 2</a></td><td>survey</td><td>open.not_running.not_started</td><td>survey2</td>"
			+ "<td>survey1 Survey Completed</td><td>/0,1,0,1,0,1,0,1,0,1,0,1,0,1,0,1.</td><td></td>",
			row.substring(row.indexOf('>') + 1, row.indexOf("</tr>")).replaceAll(">\\s+<", "><").trim());

		// Here processKey is the literal key, so only part 2 of this same process can match.
		link = lastLink(list, processKey, "Take survey 2");
		String part2 = patient.get("/acceptSurveyActivity.do?activityId=" + link.group(1) + "&processKey=" + processKey);
		assertTrue(part2.contains("Health survey, part 2"));
		assertFalse(part2.contains("name=\"answer0\""));
		list = patient.post("/submitSurvey.do", "activityId=" + link.group(1) + "&processKey=" + processKey
			+ "&answer16=1&answer17=0&answer18=1&answer19=1&answer20=0");
		assertTrue(list.contains("<h1>Work list</h1>"));
		// Once the last part is submitted, no work-list link carries this process key any more.
		assertFalse(list.contains("processKey=" + processKey + "\""));
	}

	/** A client with the user's session; each user's password is the user name. */
	private static WebClient loggedIn(String user) throws Exception {
		WebClient client = new WebClient();
		client.post("/login.do", "userName=" + user + "&password=" + user);
		return client;
	}

	/** The newest work-list link to the named activity of a process whose key matches. */
	private static Matcher lastLink(String page, String processKey, String activityName) {
		// processKey is inserted as regex text, so a caller may pass a pattern such as \d+ or a
		// literal key. &amp; is how the page escapes & inside the href.
		Matcher link = Pattern.compile("activityId=(\\d+)&amp;processKey=(" + processKey + ")\">" + activityName + "<").matcher(page);
		int start = -1;
		while (link.find()) {
			start = link.start();
		}
		// The loop leaves start at the last match. Because the final failed find clears the
		// groups, find(start) resets the matcher and finds that match again so its groups can be
		// read. If there is no match, the assertion fails with the whole page as its message.
		assertTrue(page, start >= 0 && link.find(start));
		return link;
	}

	@Test
	public void wrongPasswordShowsTheBadLoginMessage() throws Exception {
		assertTrue(new WebClient().post("/login.do", "userName=patient1&password=wrong").contains("Wrong user name or password."));
	}

	@Test
	public void blankFieldShowsTheLoginPageAgain() throws Exception {
		String page = new WebClient().post("/login.do", "userName=patient1&password=");
		assertTrue(page.contains("<h1>Log in</h1>"));
		assertFalse(page.contains("Wrong user name or password."));
	}

	@Test
	public void workListWithoutLoginShowsTheLoginPage() throws Exception {
		assertTrue(new WebClient().get("/showWorkList.do").contains("<h1>Log in</h1>"));
	}

	@Test
	public void processWithoutPackageIdFails() throws Exception {
		assertTrue(loggedIn("admin").post("/createAndInstantiateProcess.do", "processId=survey").contains("Process not started"));
	}

	@Test
	public void onlyTheAdministratorStartsProcesses() throws Exception {
		assertTrue(loggedIn("patient2").post("/createAndInstantiateProcess.do", START_FOR_PATIENT1).contains("<h1>Log in</h1>"));
	}

	@Test
	public void activityNotInTheListGoesBackToTheList() throws Exception {
		assertTrue(loggedIn("patient2").get("/acceptSurveyActivity.do?activityId=none&processKey=none").contains("<h1>Work list</h1>"));
	}
}
