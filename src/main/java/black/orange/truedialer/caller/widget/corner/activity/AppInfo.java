/*
 * Holds one promoted app's name, package and icon URI, each an empty string rather than null until
 * set, plus two static lists that any caller can read or replace. ExitActivity's fetch loop adds
 * each parsed entry to its own list and publishes that list here through setApps.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import java.util.ArrayList;

public class AppInfo {
	String tag="";
	String appName = "";
	String packageName = "";
	String icon = "";

	/**
	 * Static lists outlive any single activity, so they keep whatever list object was last set.
	 */
	public static ArrayList<AppInfo> savedApps = new ArrayList<>();
	public static ArrayList<AppInfo> apps = new ArrayList<>();

	public static ArrayList<AppInfo> getSavedApps() {
		return savedApps;
	}

	public static void setSavedApps(ArrayList<AppInfo> savedApps) {
		AppInfo.savedApps = savedApps;
	}

	public static ArrayList<AppInfo> getApps() {
		return apps;
	}

	public static void setApps(ArrayList<AppInfo> apps) {
		AppInfo.apps = apps;
	}



	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTag() {
		return tag;
	}

	public void setAppName(String _appName) {
		this.appName = _appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setPackageName(String _packageName) {
		this.packageName = _packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getIcon() {
		return icon;

	}

	}
