/*
 * Unit tests of SurveyForm's joining and counting of answers: part 1 is answers 0 to 15, and a
 * blank answer0 switches the form to part 2, answers 16 to 20.
 */
package com.cyvidex.form.survey;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SurveyFormTest {

	@Test
	public void part1JoinsAndCountsAnswers0To15Only() throws Exception {
		SurveyForm form = new SurveyForm();
		form.setAnswer0("1");
		form.setAnswer1("0");
		form.setAnswer5("1");
		form.setAnswer16("1");
		// Unset answers join as "null" and count as no. Two ones among 16 answers give 2 yes and
		// 14 no, and answer16 is ignored in part 1.
		assertEquals("1,0,null,null,null,1,null,null,null,null,null,null,null,null,null,null.", form.getAnswers());
		assertEquals(2, form.getYesCount());
		assertEquals(14, form.getNoCount());
	}

	@Test
	public void blankAnswer0MakesItPart2() throws Exception {
		SurveyForm form = new SurveyForm();
		form.setAnswer0(" ");
		form.setAnswer16("1");
		form.setAnswer17("0");
		form.setAnswer19("1");
		form.setAnswer20("0");
		assertEquals("1,0,null,1,0.", form.getAnswers());
		assertEquals(2, form.getYesCount());
		// Part 2 has five answers: 16 and 19 give 2 yes, while 17, the unset 18 and 20 give 3 no.
		assertEquals(3, form.getNoCount());
	}

	@Test(expected = NumberFormatException.class)
	public void answerThatIsNoNumberIsRefused() throws Exception {
		SurveyForm form = new SurveyForm();
		// Counting parses each answer as a number, so "yes" throws NumberFormatException.
		form.setAnswer16("yes");
		form.getYesCount();
	}
}
