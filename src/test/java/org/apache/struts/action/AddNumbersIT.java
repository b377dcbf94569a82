/*
 * Integration tests of the addNumbers action against the running app, both as an HTML form post
 * and as a SOAP request to the same path. The form tests check the sum and the validation
 * messages. The SOAP tests check the response element in the urn:addNumbers namespace and the
 * faults for a missing field, an unparsable body and a requested exception.
 */
package org.apache.struts.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvidex.WebClient;

import org.junit.Test;

/**
 * AddNumbers as a web form and as a SOAP web service, against the running app.
 */
public class AddNumbersIT {

	@Test
	public void formAddsTheNumbers() throws Exception {
		assertTrue(new WebClient().post("/addNumbers.do", "number1=2&number2=3").contains("Result: 5"));
		// 2147483647 is the largest int, so a result of 2147483648 shows that the sum does not
		// wrap around as 32-bit int addition would.
		assertTrue(new WebClient().post("/addNumbers.do", "number1=2147483647&number2=1").contains("Result: 2147483648"));
	}

	@Test
	public void formWithTextForANumberShowsItsMessage() throws Exception {
		assertTrue(new WebClient().post("/addNumbers.do", "number1=two&number2=3").contains("Number 1 must be a whole number."));
	}

	@Test
	public void formWithoutNumber2ShowsItsMessage() throws Exception {
		String page = new WebClient().post("/addNumbers.do", "number1=2");
		assertTrue(page.contains("Number 2 is required."));
		// Only the missing field gets a message; number1 was supplied, so its message must not
		// appear.
		assertFalse(page.contains("Number 1 is required."));
	}

	@Test
	public void soapCallAnswersTheResultInTheServiceNamespace() throws Exception {
		String answer = new WebClient().soap("/addNumbers.do", "<addNumbers><number1>2</number1><number2>3</number2></addNumbers>");
		// Whitespace between tags is removed first, so the check does not depend on how the
		// response is indented.
		assertTrue(answer, answer.replaceAll(">\\s+<", "><").contains("<addNumbersResponse xmlns=\"urn:addNumbers\"><result>5</result></addNumbersResponse>"));
	}

	@Test
	public void soapCallWithoutNumber2AnswersAFaultWithItsMessage() throws Exception {
		String answer = new WebClient().soap("/addNumbers.do", "<addNumbers><number1>2</number1></addNumbers>");
		assertTrue(answer, answer.contains("<soap:Fault>") && answer.contains("Number 2 is required."));
	}

	@Test
	public void unreadableSoapBodyAnswersAFault() throws Exception {
		// An unclosed <addNumbers> is not well-formed XML, so the body cannot be parsed at all.
		String answer = new WebClient().soap("/addNumbers.do", "<addNumbers>");
		assertTrue(answer, answer.contains("<soap:Fault>"));
	}

	@Test
	public void soapCallThatCausesAnExceptionAnswersTheExceptionFault() throws Exception {
		String answer = new WebClient().soap("/addNumbers.do",
			"<addNumbers><number1>2</number1><number2>3</number2><causeException>1</causeException></addNumbers>");
		assertTrue(answer, answer.contains("<soap:Fault>") && answer.contains("Exception in service addNumbers"));
	}
}
