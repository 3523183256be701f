/*
 * Fields are final, so a CheckupData holds one title id and one result object for each exam kind
 * (heart, heart rate, temperature, lungs, ears, throat, skin, audio) for its whole life.
 * CheckupListener passes such an object as the optional data in onCheckupStatus. The constructor
 * is the only place values are set, the getters return them unchanged, and toString joins them for
 * logging.
 */
package com.torbevik.generated;

/** additional checkup data */
public final class CheckupData {
    /*package*/ final Integer title;
    /*package*/ final HeartExamData heart;
    /*package*/ final HeartRateExamData heartRate;
    /*package*/ final TemperatureExamData temperature;
    /*package*/ final LungsExamData lungs;
    /*package*/ final EarExamData ears;
    /*package*/ final ThroatExamData throat;
    /*package*/ final SkinExamData skin;
    /*package*/ final AudioExamData audio;

    /**
     * Arguments are positional and many share no type, so callers must keep this exact order.
     * Nothing is checked, so any argument, including the boxed title, may be null and is stored as
     * given.
     */
    public CheckupData(
            Integer title,
            HeartExamData heart,
            HeartRateExamData heartRate,
            TemperatureExamData temperature,
            LungsExamData lungs,
            EarExamData ears,
            ThroatExamData throat,
            SkinExamData skin,
            AudioExamData audio) {
        // Assigning every field here is required because each one is final and there are no
        // setters.
        this.title = title;
        this.heart = heart;
        this.heartRate = heartRate;
        this.temperature = temperature;
        this.lungs = lungs;
        this.ears = ears;
        this.throat = throat;
        this.skin = skin;
        this.audio = audio;
    }

    /** optional title id */
    public Integer getTitle() {
        return title;
    }

    public HeartExamData getHeart() {
        return heart;
    }

    public HeartRateExamData getHeartRate() {
        return heartRate;
    }

    public TemperatureExamData getTemperature() {
        return temperature;
    }

    public LungsExamData getLungs() {
        return lungs;
    }

    public EarExamData getEars() {
        return ears;
    }

    public ThroatExamData getThroat() {
        return throat;
    }

    public SkinExamData getSkin() {
        return skin;
    }

    public AudioExamData getAudio() {
        return audio;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text "null" instead of throwing, and each exam
        // object prints through its own toString.
        return "CheckupData{"
                + "title=" + title
                + ",heart=" + heart
                + ",heartRate=" + heartRate
                + ",temperature=" + temperature
                + ",lungs=" + lungs
                + ",ears=" + ears
                + ",throat=" + throat
                + ",skin=" + skin
                + ",audio=" + audio
                + "}";
    }
}
