/*
 * An empty class with no fields or methods.
 */
package com.evvabex.vo;

public class NavDrawerItem {
}
