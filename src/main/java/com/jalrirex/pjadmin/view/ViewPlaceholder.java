/*
 * Empty package-private class with no members or behavior.
 */
package com.jalrirex.pjadmin.view;

class ViewPlaceholder {}
