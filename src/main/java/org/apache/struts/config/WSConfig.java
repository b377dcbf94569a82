package org.apache.struts.config;

import java.util.HashMap;

/**
 * The web-service settings that WSInit reads: service path to a map of its attributes.
 */
public class WSConfig
{
   private static HashMap config = null;

   public static HashMap getConfig()
   {
      return( config );
   }

   public static void setConfig( HashMap config )
   {
      WSConfig.config = config;
   }
}
