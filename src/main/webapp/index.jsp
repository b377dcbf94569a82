<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Log in</title></head>
<body>
<h1>Log in</h1>
<html:messages id="msg" message="true" property="msg1"><p class="error"><bean:write name="msg"/></p></html:messages>
<html:form action="/login">
  User name: <html:text property="userName"/>
  Password: <html:password property="password" redisplay="false"/>
  <html:submit value="Log in"/>
</html:form>
<p><a href="createProcess.jsp">Start a survey process</a> | <a href="addNumbers.jsp">Add numbers</a></p>
</body>
</html>
