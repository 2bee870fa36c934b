/*
 * Empty model class: it declares no fields and no methods of its own.
 */
package com.jalrirex.pjadmin.model;

public class ConListData {
}
