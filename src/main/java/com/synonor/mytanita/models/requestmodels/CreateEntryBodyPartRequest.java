package com.synonor.mytanita.models.requestmodels;

import com.synonor.mytanita.models.MeasurementEntryBodyPart;

/**
 * The API request model for an entry body part.
 */
public class CreateEntryBodyPartRequest extends BaseCreateRequest {

    //region Fields

    /** Value of the field. */
    private double value;

    /** Judgement flag for each value. */
    private int judgement;

    /** Available body part abbreviation to identify the type of the measurement. */
    private String bodyPartAbbrv;

    //endregion

    //region Getters & setters

    public String getBodyPartAbbrv() {
        return bodyPartAbbrv;
    }

    public int getJudgement() {
        return judgement;
    }

    public double getValue() {
        return value;
    }

    public void setBodyPartAbbrv(String bodyPartAbbrv) {
        this.bodyPartAbbrv = bodyPartAbbrv;
    }

    public void setJudgement(int judgement) {
        this.judgement = judgement;
    }

    /**
     * This is the only setter for value; the constructor below assigns the field directly.
     */
    public void setVentryalue(double value) {
        this.value = value;
    }

    //endregion

    public CreateEntryBodyPartRequest() {
    }

    /**
     * Copies value, judgement and abbreviation from one stored body part so it can be sent in an
     * entry request.
     */
    public CreateEntryBodyPartRequest(MeasurementEntryBodyPart entryBodyPart) {
        super(entryBodyPart);

        this.value = entryBodyPart.getValue();
        this.setJudgement(entryBodyPart.getJudgement());
        this.setBodyPartAbbrv(entryBodyPart.getBodyPartAbbrv());
    }
}
