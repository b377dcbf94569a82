<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Add numbers</title></head>
<body>
<h1>Add numbers</h1>
<html:messages id="error"><p class="error"><bean:write name="error"/></p></html:messages>
<html:form action="/addNumbers">
  Number 1: <html:text property="number1"/>
  Number 2: <html:text property="number2"/>
  <html:submit value="Add"/>
</html:form>
<p>Result: <bean:write name="addNumbersForm" property="result" ignore="true"/></p>
</body>
</html>
