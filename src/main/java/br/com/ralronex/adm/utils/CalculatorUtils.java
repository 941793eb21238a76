/*
 * Evaluates an arithmetic expression string as a double with a recursive-descent parser. An
 * anonymous object keeps the cursor (pos) and the current character (ch) shared by its nested
 * methods: parseExpression handles + and -, parseTerm handles * and /, and parseFactor handles
 * signs, parentheses, numbers, functions and ^. Each method calls the next one down, which gives
 * the usual precedence. Errors are raised as CalculatorException.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.exception.CalculatorException;

public final class CalculatorUtils {

    public static double evalString(final String expression) {
        // Rewrites scientific notation so the parser can read it: "1.5E+3" becomes "1.5*10^3",
        // which gives 1500.0.
        final String finalExpression = expression
                .replace("E+", "*10^")
                .replace("E-", "*10^-");

        return new Object() {
            int pos = -1;
            int ch;

            // Sets ch to -1 past the end, which matches no character test and so stops every loop.
            void nextChar() {
                ch = (++pos < finalExpression.length()) ? finalExpression.charAt(pos) : -1;
            }

            // Skips spaces before matching, so spaces are allowed between tokens but not inside a
            // number or a function name.
            boolean eat(int charToEat) {
                while (ch == ' ') {
                    nextChar();
                }
                if (ch == charToEat) {
                    nextChar();
                    return true;
                }
                return false;
            }

            double parse() {
                nextChar();
                double x = parseExpression();
                // Any input left over after a full expression is rejected; for "2 3", parsing
                // stops after 2 and reports the unexpected '3'.
                if (pos < finalExpression.length()) {
                    throw new CalculatorException("Unexpected: " + (char)ch);
                }
                return x;
            }

            double parseExpression() {
                double x = parseTerm();
                for (;;) {
                    // Left-associative: "5-2-1" is (5-2)-1 = 2.
                    if      (eat('+')) x += parseTerm(); // addition
                    else if (eat('-')) x -= parseTerm(); // subtraction
                    else return x;
                }
            }

            // Binds tighter than + and -: "2+3*4" gives parseTerm 2, then 12, for 14.
            double parseTerm() {
                double x = parseFactor();
                for (;;) {
                    if      (eat('*')) x *= parseFactor(); // multiplication
                    else if (eat('/')) {
                        double factor = parseFactor();

                        // A zero divisor throws instead of giving Infinity, so "1/0" fails.
                        if (factor == 0) {
                            throw new CalculatorException("divide by zero");
                        }

                        x /= factor; // division
                    }

                    else return x;
                }
            }

            double parseFactor() {
                if (eat('+')) {
                    // A sign applies to a whole factor, including its power, so "-2^2" is -(2^2) =
                    // -4.
                    return parseFactor(); // unary plus
                } else if (eat('-')) {
                    return -parseFactor(); // unary minus
                }

                double x;
                // The start is recorded after eat has skipped any leading spaces, so the substring
                // taken below covers only the number or name.
                int startPos = this.pos;
                if (eat('(')) { // parentheses
                    x = parseExpression();
                    if (!eat(')')) {
                        throw new CalculatorException("Missing ')'");
                    }
                } else if ((ch >= '0' && ch <= '9') || ch == '.') { // numbers
                    while ((ch >= '0' && ch <= '9') || ch == '.') {
                        nextChar();
                    }
                    // Double.parseDouble reads all the digits and dots collected; a run such as
                    // "1.2.3" makes it throw NumberFormatException, not CalculatorException.
                    x = Double.parseDouble(finalExpression.substring(startPos, this.pos));
                } else if (ch >= 'a' && ch <= 'z') { // functions
                    while (ch >= 'a' && ch <= 'z') {
                        nextChar();
                    }
                    String func = finalExpression.substring(startPos, this.pos);
                    if (eat('(')) {
                        x = parseExpression();
                        if (!eat(')')) {
                            throw new CalculatorException("Missing ')' after argument to " + func);
                        }
                    } else {
                        x = parseFactor();
                    }
                    switch (func) {
                        case "sqrt":
                            x = Math.sqrt(x);
                            break;
                        case "sin":
                            // sin, cos and tan take degrees: "sin(30)" gives about 0.5.
                            x = Math.sin(Math.toRadians(x));
                            break;
                        case "cos":
                            x = Math.cos(Math.toRadians(x));
                            break;
                        case "tan":
                            x = Math.tan(Math.toRadians(x));
                            break;
                        default:
                            throw new CalculatorException("Unknown function: " + func);
                    }
                } else {
                    throw new CalculatorException("Unexpected: " + (char)ch);
                }

                if (eat('^')) {
                    // The exponent is parsed as a factor, which makes ^ right-associative: "2^3^2"
                    // is 2^9 = 512.
                    x = Math.pow(x, parseFactor()); // exponentiation
                }

                // NaN from any factor, such as "sqrt(-1)", is rejected here.
                if (Double.isNaN(x)) {
                    throw new CalculatorException("NaN value");
                }

                return x;
            }
        }.parse();
    }
}
