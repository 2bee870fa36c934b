/*
 * Declares ContentStruct, an empty public class with no fields or methods.
 */
package com.jalrirex.pjadmin.view;

public class ContentStruct {

}
