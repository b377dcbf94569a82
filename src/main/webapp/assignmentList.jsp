<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Work list</title></head>
<body>
<h1>Work list</h1>
<table border="1">
<tr><th>Activity</th><th>Process</th><th>State</th><th>Survey type</th><th>Survey done</th><th>Completed survey results</th><th>Submit survey exception</th></tr>
<logic:iterate id="assignment" name="assignments" type="com.cyvidex.util.StrutsWfAssignment">
<tr>
  <td><a href="<html:rewrite page="/acceptSurveyActivity.do"/>?activityId=<bean:write name="assignment" property="activityKey"/>&amp;processKey=<bean:write name="assignment" property="processKey"/>"><bean:write name="assignment" property="activityName"/></a></td>
  <td><bean:write name="assignment" property="activityContainerName"/></td>
  <td><bean:write name="assignment" property="activityState"/></td>
  <td><bean:write name="assignment" property="workflowForm.surveyType"/></td>
  <td><bean:write name="assignment" property="workflowForm.surveyDone"/></td>
  <td><bean:write name="assignment" property="workflowForm.completedSurveyResults"/></td>
  <td><bean:write name="assignment" property="workflowForm.submitSurveyExceptionMessage"/></td>
</tr>
</logic:iterate>
</table>
<p><html:link page="/showWorkList.do">Refresh</html:link></p>
</body>
</html>
