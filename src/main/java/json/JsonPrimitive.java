/*
 * Wraps one JSON scalar (a Boolean, Number or String; each constructor rejects null) and converts
 * it on demand. The getAs methods read a Number directly and otherwise parse the text. getAsNumber
 * wraps a String in a LazilyParsedNumber and refuses a Boolean. equals compares numbers by value
 * rather than by boxed type, with separate paths for integral types, BigDecimals and other
 * numbers.
 */
package json;

import com.google.gson.internal.NumberLimits;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

    /**
     * True only for BigInteger, Long, Integer, Short and Byte. Double, Float, BigDecimal and
     * LazilyParsedNumber values count as non-integral, as does any String, even one holding
     * digits.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }

    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    @Override
    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else {
            // Any non-Boolean is turned to text and parsed, which yields true only for "true" in
            // any letter case. The number 1 becomes "1" and so gives false.
            return Boolean.parseBoolean(getAsString());
        }
    }

    @Override
    public double getAsDouble() {
        return value instanceof Number
                ? getAsNumber().doubleValue()
                : Double.parseDouble(getAsString());
    }

    @Override
    public float getAsFloat() {
        return value instanceof Number
                ? getAsNumber().floatValue()
                : Float.parseFloat(getAsString());
    }

    @Override
    public int getAsInt() {
        // Numbers are narrowed by intValue, so 3.9 gives 3. Text goes through Integer.parseInt, so
        // "3.9" throws NumberFormatException.
        return value instanceof Number
                ? getAsNumber().intValue()
                : Integer.parseInt(getAsString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) o;
        if (value == null) {
            return other.value == null;
        }
        // Integral pairs compare exactly: as longs, or as BigIntegers once either side is one. So
        // Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(other)) {
            return (value instanceof BigInteger || other.value instanceof BigInteger)
                    ? getAsBigInteger().equals(other.getAsBigInteger())
                    : getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            // Two BigDecimals compare with compareTo, which ignores scale, so 1.0 equals 1.00.
            if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
                BigDecimal thisDecimal = value instanceof BigDecimal
                        ? (BigDecimal) value
                        : NumberLimits.parseBigDecimal(getAsString());
                BigDecimal otherDecimal = other.value instanceof BigDecimal
                        ? (BigDecimal) other.value
                        : NumberLimits.parseBigDecimal(other.getAsString());
                return thisDecimal.compareTo(otherDecimal) == 0;
            }
            // Other number pairs compare as doubles, and NaN counts as equal to NaN, which ==
            // alone would reject.
            double a = getAsDouble();
            double b = other.getAsDouble();
            return (a == b) || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings and Booleans use their own equals, so the String "5" never equals the number 5.
        return value.equals(other.value);
    }

    @Override
    public long getAsLong() {
        return value instanceof Number
                ? getAsNumber().longValue()
                : Long.parseLong(getAsString());
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            // Folds the long's high half into its low half, so Integer 5 and Long 5 both hash to
            // 5.
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            // Numbers print through their own toString, so a Double 1.0 yields "1.0", not "1".
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }


    public BigInteger getAsBigInteger() {
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        if (isIntegral(this)) {
            // Integral types other than BigInteger widen through long without loss.
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        return NumberLimits.parseBigInteger(getAsString());
    }


    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            return new LazilyParsedNumber(s);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
}
