package com.brirenex.ireport.designer;

/**
 * Stand-in for the host's manager: a report change is printed as one line.
 */
public class IReportManager {

    private static final IReportManager instance = new IReportManager();

    public static IReportManager getInstance() {
        return instance;
    }

    public void notifyReportChange() {
        System.out.println("Report changed");
    }
}
