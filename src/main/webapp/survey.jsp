<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%-- Both survey forwards come here: part 1 asks questions 0 to 15, part 2 questions 16 to 20. --%>
<% boolean part1 = "survey1".equals(request.getAttribute("surveyType"));
   int first = part1 ? 0 : 16;
   int last = part1 ? 15 : 20; %>
<html>
<head><title>Health survey</title></head>
<body>
<h1>Health survey, part <%= part1 ? 1 : 2 %></h1>
<html:form action="/submitSurvey">
<html:hidden property="activityId"/>
<html:hidden property="processKey"/>
<table>
<% for (int i = first; i <= last; i++) { %>
<tr>
  <td><bean:write name="surveyForm" property='<%= "question" + i %>'/></td>
  <td><html:radio property='<%= "answer" + i %>' value="1"/>Yes <html:radio property='<%= "answer" + i %>' value="0"/>No</td>
</tr>
<% } %>
</table>
<html:submit value="Submit"/>
</html:form>
</body>
</html>
