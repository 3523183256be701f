package com.torbevik.generated;

/** Information about step position and completeness */
public final class AcademyStepPositionAndCount {
    /**
     * total steps count
     */
    int totalItemsCount;
    /**
     * total steps count for display
     */
    int totalItemsCountToDisplay;
    /**
     * completed steps count
     */
    int completedItemsCount;
    /**
     * completed steps count for display
     */
    int completedItemsCountToDisplay;
    /**
     * Currently active step position
     */
    int currentItemPosition;
    /**
     * Currently active step position for display
     */
    int currentItemPositionToDisplay;

    /**
     * All six counts start at 0 until set.
     */
    public AcademyStepPositionAndCount() {}

    /**
     * No relation is enforced: the completed count may exceed the total and a position may fall
     * outside the range, so callers keep the values consistent.
     */
    public AcademyStepPositionAndCount(
            int totalItemsCount,
            int totalItemsCountToDisplay,
            int completedItemsCount,
            int completedItemsCountToDisplay,
            int currentItemPosition,
            int currentItemPositionToDisplay) {
        // All six parameters are int, so swapping two of them in a call compiles without error;
        // keep this order.
        this.totalItemsCount = totalItemsCount;
        this.totalItemsCountToDisplay = totalItemsCountToDisplay;
        this.completedItemsCount = completedItemsCount;
        this.completedItemsCountToDisplay = completedItemsCountToDisplay;
        this.currentItemPosition = currentItemPosition;
        this.currentItemPositionToDisplay = currentItemPositionToDisplay;
    }

    /**
     * total steps count
     */
    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    /**
     * total steps count for display
     */
    public int getTotalItemsCountToDisplay() {
        return totalItemsCountToDisplay;
    }

    /**
     * completed steps count
     */
    public int getCompletedItemsCount() {
        return completedItemsCount;
    }

    /**
     * completed steps count for display
     */
    public int getCompletedItemsCountToDisplay() {
        return completedItemsCountToDisplay;
    }

    /**
     * Currently active step position
     */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    /**
     * Currently active step position for display
     */
    public int getCurrentItemPositionToDisplay() {
        return currentItemPositionToDisplay;
    }

    /**
     * total steps count
     */
    public void setTotalItemsCount(int totalItemsCount) {
        // Each display variant is stored on its own; setting totalItemsCount does not update
        // totalItemsCountToDisplay.
        this.totalItemsCount = totalItemsCount;
    }

    /**
     * total steps count for display
     */
    public void setTotalItemsCountToDisplay(int totalItemsCountToDisplay) {
        this.totalItemsCountToDisplay = totalItemsCountToDisplay;
    }

    /**
     * completed steps count
     */
    public void setCompletedItemsCount(int completedItemsCount) {
        this.completedItemsCount = completedItemsCount;
    }

    /**
     * completed steps count for display
     */
    public void setCompletedItemsCountToDisplay(int completedItemsCountToDisplay) {
        this.completedItemsCountToDisplay = completedItemsCountToDisplay;
    }

    /**
     * Currently active step position
     */
    public void setCurrentItemPosition(int currentItemPosition) {
        // No range check, so a negative position is stored as given.
        this.currentItemPosition = currentItemPosition;
    }

    /**
     * Currently active step position for display
     */
    public void setCurrentItemPositionToDisplay(int currentItemPositionToDisplay) {
        this.currentItemPositionToDisplay = currentItemPositionToDisplay;
    }

    /**
     * Prints the raw and display values side by side, which makes a mismatch between them easy to
     * see.
     */
    @Override
    public String toString() {
        return "AcademyStepPositionAndCount" + "{" +
            "totalItemsCount=" + totalItemsCount + "," +
            "totalItemsCountToDisplay=" + totalItemsCountToDisplay + "," +
            "completedItemsCount=" + completedItemsCount + "," +
            "completedItemsCountToDisplay=" + completedItemsCountToDisplay + "," +
            "currentItemPosition=" + currentItemPosition + "," +
            "currentItemPositionToDisplay=" + currentItemPositionToDisplay +
        "}";
    }
}
