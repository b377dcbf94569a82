/*
 * Unit tests for the workflow tool agents. Each test calls an agent's static execute directly and
 * reads out parameters from the_value afterwards. Agents that print are checked by swapping
 * System.out or System.err around the call. The browser launch is checked by polling the log that
 * the launcher writes.
 */
package com.cyvidex.shark.toolagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.enhydra.shark.api.internal.toolagent.AppParameter;
import org.junit.Test;

/**
 * Calls each tool agent's execute as the engine does, with one AppParameter per formal parameter.
 * The launcher stand-in stubs/bin/rundll32 is on the PATH and logs to rundll32.log in target/.
 */
public class ToolAgentsTest {

	private static AppParameter parameter(String name, Object value) {
		return new AppParameter(name, name, value);
	}

	/** What the runnable prints to standard output, or to standard error. */
	private static String printed(boolean toErr, Runnable runnable) {
		PrintStream original = toErr ? System.err : System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (toErr) {
			// The PrintStream flushes automatically, so println output is already in bytes when it
			// is read.
			System.setErr(new PrintStream(bytes, true));
		} else {
			System.setOut(new PrintStream(bytes, true));
		}
		try {
			runnable.run();
		} finally {
			if (toErr) {
				System.setErr(original);
			} else {
				System.setOut(original);
			}
		}
		return bytes.toString();
	}

	/** The URLs that the launcher stand-in was asked to open. */
	private static String launched() throws IOException {
		File log = new File("rundll32.log");
		// If no log exists yet, nothing has been launched, which gives "".
		return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
	}

	private static Object atRiskWeight(long yesCount, long noCount) {
		AppParameter weight = parameter("weight", null);
		// The argument order follows each agent's execute: the weight comes first for the at-risk
		// agent and last for the evaluation agent.
		AtRiskWeightCalculatorToolAgent.execute(weight, parameter("yesCount", yesCount), parameter("noCount", noCount));
		return weight.the_value;
	}

	private static Object evaluationWeight(long yesCount, long noCount) {
		AppParameter weight = parameter("evaluationWeight", null);
		EvaluationWeightCalculatorToolAgent.execute(parameter("yesCount", yesCount), parameter("noCount", noCount), weight);
		return weight.the_value;
	}

	@Test
	public void weightsAreTruncatedSharesOfTen() {
		// With 3 yes and 2 no out of 5 answers, the yes share of ten is 6 and the no share is 4.
		assertEquals(6L, atRiskWeight(3, 2));
		assertEquals(4L, evaluationWeight(3, 2));
	}

	@Test
	public void zeroAnswersGiveZeroWeights() {
		// With zero answers there is nothing to divide by, and both agents are expected to answer
		// 0.
		assertEquals(0L, atRiskWeight(0, 0));
		assertEquals(0L, evaluationWeight(0, 0));
	}

	@Test(expected = ClassCastException.class)
	public void continueMedsTakesOnlyALongWeight() {
		// The weight must be a Long; the String "4" is expected to end in a ClassCastException.
		ContinueMedsToolAgent.execute(parameter("weight", 4L));
		ContinueMedsToolAgent.execute(parameter("weight", "4"));
	}

	@Test
	public void stopMedsPrintsTheWeightAndItsMessage() {
		// trim drops the line end that the printed message carries.
		assertEquals("Evaluation weight is: 4. You are all better! Stop taking all medications.",
			printed(false, () -> StopMedsToolAgent.execute(parameter("weight", 4L))).trim());
	}

	@Test
	public void urlAgentAnswersThePatientsUrl() {
		AppParameter url = parameter("url", null);
		UrlToolAgent.execute(parameter("username", "patient1"), parameter("password", "patient1"), url);
		assertEquals("http://www.nyt.com", url.the_value);
	}

	@Test
	public void displayUrlHandsTheUrlToTheLauncher() throws Exception {
		// nanoTime makes the URL unique, so a line left in the log by an earlier run cannot
		// satisfy the check.
		String url = "http://localhost/display-" + System.nanoTime();
		DisplayUrlToolAgent.execute(parameter("url", url));
		// The launch may finish after execute returns, so the log is polled every 100 ms for about
		// 5 seconds at most.
		for (int i = 0; i < 50 && !launched().contains(url); i++) {
			Thread.sleep(100);
		}
		// The URL must stand on its own line, followed by a newline.
		assertTrue(launched().contains(url + "\n"));
	}

	@Test
	public void unsupportedSchemeIsRefusedWithoutALaunch() throws Exception {
		String url = "ftp://localhost/refused-" + System.nanoTime();
		assertEquals("Could not invoke browser, unsupported url: " + url,
			printed(true, () -> DisplayUrlToolAgent.execute(parameter("url", url))).trim());
		// The half-second wait gives a launch, had one been made, time to reach the log before the
		// test checks that the URL is absent.
		Thread.sleep(500);
		assertFalse(launched().contains(url));
	}

	@Test
	public void surveyExceptionHandlersPrintTheMessage() {
		assertEquals("Exception in submitting survey! disk full",
			printed(false, () -> SubmitSurveyExceptionToolAgent.execute(parameter("message", "disk full"))).trim());
		assertEquals("Exception in submitting survey! timeout",
			printed(false, () -> SendSurveyExceptionToolAgent.execute(parameter("message", "timeout"))).trim());
	}
}
