/*
 * Holds an area code, a cauNo, the proposal content and the proposal type, all set by the
 * constructor with no setters. toString prints them unquoted, in field order, and ends with two
 * line breaks.
 */
package com.dorvobex.user.bean;

public class ProposalMessage {
    String areaCode;
    String cauNo;
    String proposalContent;
    String proposalType;

    public ProposalMessage(String areaCode, String cauNo, String proposalContent, String proposalType) {
        this.areaCode = areaCode;
        this.cauNo = cauNo;
        this.proposalContent = proposalContent;
        this.proposalType = proposalType;
    }

    @Override
    public String toString() {
        return "ProposalMessage {" +
                "areaCode=" + areaCode+
                ", cauNo=" + cauNo +
                ", proposalContent=" + proposalContent +
                ", proposalType=" + proposalType +
                "}\n\n";
    }

}
