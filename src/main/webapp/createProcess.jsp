<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Start a survey process</title></head>
<body>
<h1>Start a survey process</h1>
<p>Only the administrator starts processes: <a href="index.jsp">log in</a> as admin first.</p>
<form action="createAndInstantiateProcess.do" method="post">
  <p>Package: <input name="packageId" value="Survey"/> Process: <input name="processId" value="survey"/></p>
  <input type="hidden" name="n" value="4"/>
  <table>
    <tr><th>Variable</th><th>Value</th></tr>
    <tr><td><input name="var0" value="username"/></td><td><input name="val0" value="patient1"/></td></tr>
    <tr><td><input name="var1" value="password"/></td><td><input name="val1" value="patient1"/></td></tr>
    <tr><td><input name="var2" value="surveyType"/></td><td><input name="val2" value="survey1"/></td></tr>
    <tr><td><input name="var3" value="completedSurveyResults"/></td><td><input name="val3" value=""/></td></tr>
  </table>
  <input type="submit" value="Start"/>
</form>
</body>
</html>
