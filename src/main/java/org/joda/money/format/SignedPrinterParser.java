package org.joda.money.format;

import java.io.Serializable;

/**
 * Holds separate formatters for positive, zero and negative amounts.
 */
final class SignedPrinterParser
        implements MoneyPrinter, MoneyParser, Serializable {

    /**
     * The formatter to use when the amount is greater than zero.
     */
    private MoneyFormatter positiveFormatter;
    /**
     * The formatter to use when the amount is zero.
     */
    private MoneyFormatter zeroFormatter;
    /**
     * The formatter to use when the amount is less than zero.
     */
    private MoneyFormatter negativeFormatter;

    @Override
    public String toString() {
        // Lists the formatters in positive, zero, negative order. A null formatter prints as
        // "null".
        return "PositiveZeroNegative(" + positiveFormatter + "," + zeroFormatter + "," + negativeFormatter + ")";
    }

}
