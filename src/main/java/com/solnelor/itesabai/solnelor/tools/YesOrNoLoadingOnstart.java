/*
 * Holds two flag-and-id pairs in mutable static fields shared across the whole process. They start
 * as false and 0.
 */
package com.solnelor.itesabai.solnelor.tools;

public class YesOrNoLoadingOnstart {
   public static boolean INDEX=false;
   public static int INDEX_ID=0;


   public static boolean FLASH_INDEX=false;
   public static int FLASH_INDEX_ID=0;
}
