/*
 * Measures how often an event happens per second between reads and keeps the minimum, maximum and
 * running average of those rates. addTick bumps an atomic counter while timers are enabled. Each
 * getStats call drains the counter, divides by the milliseconds since the previous call on the
 * inherited watch, and folds the resulting rate into the statistics.
 */
package fm.icelink.diagnostics;

import fm.icelink.AtomicLong;
import fm.icelink.DoubleExtensions;
import fm.icelink.MathAssistant;
import fm.icelink.StringExtensions;

public class RateTimer extends Timer
{
    private AtomicLong counter;
    private long lastWatchTick;
    private double min;
    private double max;
    private double avg;
    private int averageCount;
    private boolean hasData;

    RateTimer(String value) {
        super(value);
        counter = new AtomicLong();
        lastWatchTick = 0;
        // -1 marks min and max as unset until the first getStats call.
        min = -1;
        max = -1;
        avg = 0;
        averageCount = 0;
        hasData = false;
    }

    public void addTick() {
        if (Timers.getEnabled()) {
            // Set by the first enabled tick and never cleared afterwards.
            this.hasData = true;
            this.counter.increment();
        }
    }

    @Override
    public boolean getHasData() {
        return this.hasData;
    }

    @Override
    public String getStats() {
        long elapsed = super.getWatch().getElapsedMilliseconds();
        long counterVal = this.counter.getValue();
        // Subtracting the value just read, instead of zeroing, keeps ticks that arrive between the
        // read and the reset for the next interval.
        this.counter.subtract(counterVal);
        long deltaWatch = elapsed - this.lastWatchTick;
        this.lastWatchTick = elapsed;
        // Count divided by elapsed seconds: 50 ticks over 2000 ms gives 25 per second.
        double rate = (((double)counterVal)/(((double)deltaWatch)/((double)1000)));
        if (this.min == -1) {
            this.min = rate;
        }
        else {
            this.min = MathAssistant.min(this.min, rate);
        }

        if (this.max == -1) {
            this.max = rate;
        }
        else {
            this.max = MathAssistant.max(this.max, rate);
        }

        this.averageCount++;
        // Incremental mean: rates of 10 then 20 give an average of 10, then 15.
        this.avg = this.avg + ((rate - this.avg)/this.averageCount);

        return StringExtensions.format("", new Object[] {
                super.getTag(),
                DoubleExtensions.toString(rate),
                DoubleExtensions.toString(this.min),
                DoubleExtensions.toString(this.max),
                DoubleExtensions.toString(this.avg)
        });
    }
}
