<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Process not started</title></head>
<body>
<h1>Process not started</h1>
<p>The survey process could not be started. <a href="createProcess.jsp">Try again</a></p>
</body>
</html>
