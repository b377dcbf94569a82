<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" import="org.apache.struts.util.ResponseUtils" %>
<% response.setStatus(500); %><?xml version="1.0" encoding="UTF-8"?>
<soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">
<soap:Body>
<soap:Fault>
<faultcode>soap:Server</faultcode>
<faultstring>Exception in service <%= ResponseUtils.filter((String) request.getAttribute("serviceName")) %></faultstring>
</soap:Fault>
</soap:Body>
</soap:Envelope>
