/*
 * Stand-in for DismissListener of the FancyShowCaseView library (me.toptas.fancyshowcase), which
 * the Maven repositories here do not serve. Written from DashboardActivity's and SearchFragment's
 * use.
 */
package me.toptas.fancyshowcase.listener;

/**
 * Told when a showcase closes. The stand-in FancyShowCaseView has no show-once ids, so it never
 * skips one and calls only onDismiss, with a null id.
 */
public interface DismissListener {

    void onDismiss(String id);

    void onSkipped(String id);
}
