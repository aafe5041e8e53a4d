/*
 * Empty marker interface with no methods, implemented by SettingsFragment.
 */
package com.prinonia.android.fragment;

public interface TransparentToolbarFragment {
}
