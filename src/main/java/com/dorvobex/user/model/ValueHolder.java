/*
 * Offers four independent string slots that start as null and are filled later through setters,
 * since the class has only the implicit no-argument constructor. Nothing links the slots to one
 * another, so callers decide what each one means and must handle any slot that was never set.
 */
package com.dorvobex.user.model;

public class ValueHolder {
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    public void setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
    }
}
