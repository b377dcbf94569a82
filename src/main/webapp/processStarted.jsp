<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Process started</title></head>
<body>
<h1>Process started</h1>
<p>The survey process was started. <a href="createProcess.jsp">Start another</a> | <a href="index.jsp">Log in</a></p>
</body>
</html>
