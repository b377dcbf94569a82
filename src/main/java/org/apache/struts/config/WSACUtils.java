package org.apache.struts.config;

import java.util.HashMap;

/**
 * Reaches the protected state of ActionConfig, so that WSRequestProcessor can clone and change a
 * configured mapping.
 */
public class WSACUtils
{
   public static void unfreeze( ActionConfig config )
   {
      config.configured = false;
   }

   public static void copyForwards( ActionConfig to, ActionConfig from )
   {
      to.forwards = new HashMap( from.forwards );
   }

   public static void copyExceptions( ActionConfig to, ActionConfig from )
   {
      to.exceptions = new HashMap( from.exceptions );
   }

   public static void copyConfigured( ActionConfig to, ActionConfig from )
   {
      to.configured = from.configured;
   }
}
