package com.fin.pay.pay.model;

/**
 * Stand-in for the finance pay SDK's agreement (signing) info: whether the agreement switch is
 * on (1) or off (0), and whether the agreement still has to be opened.
 */
public class FinPayAgreementInfo {

    private int agreementSwitch;

    private int needOpenAgreement;

    public int getAgreementSwitch() {
        return agreementSwitch;
    }

    public void setAgreementSwitch(int agreementSwitch) {
        this.agreementSwitch = agreementSwitch;
    }

    public int getNeedOpenAgreement() {
        return needOpenAgreement;
    }

    public void setNeedOpenAgreement(int needOpenAgreement) {
        this.needOpenAgreement = needOpenAgreement;
    }
}
