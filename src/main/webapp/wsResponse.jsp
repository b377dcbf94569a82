<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true"
    import="org.apache.commons.beanutils.BeanUtils,org.apache.struts.Globals,org.apache.struts.action.ActionMapping,org.apache.struts.util.ResponseUtils" %>
<%
  // The answer holds the listed properties of the service action's form bean.
  ActionMapping mapping = (ActionMapping) request.getAttribute(Globals.MAPPING_KEY);
  Object form = request.getAttribute(mapping.getAttribute());
  String members = (String) request.getAttribute("wsResponseAFMembers");
  String element = request.getAttribute("serviceName") + "Response";
%><?xml version="1.0" encoding="UTF-8"?>
<soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">
<soap:Body>
<<%= element %> xmlns="<%= ResponseUtils.filter((String) request.getAttribute("namespace")) %>">
<% if (members != null) for (String member : members.split(",")) { member = member.trim(); %>
<<%= member %>><%= ResponseUtils.filter(BeanUtils.getProperty(form, member)) %></<%= member %>>
<% } %>
</<%= element %>>
</soap:Body>
</soap:Envelope>
