/*
 * An empty class with no members or behaviour.
 */
package com.evvabex.adapter;

public class NavDrawerListAdapter {
}
