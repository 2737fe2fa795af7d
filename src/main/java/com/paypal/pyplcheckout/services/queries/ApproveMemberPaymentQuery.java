/*
 * Builds the text of a GraphQL mutation named APPROVE_MEMBER_PAYMENT. The mutation calls
 * approveMemberPayment and asks for a large response: payment contingencies, cart contents,
 * shipping addresses and buyer details. get supplies the fixed opening of the operation in two
 * pieces, a variable-declaration piece and an argument-opening piece, and passes them with two
 * presence flags to getMutation. getMutation extends both pieces with the optional funding-option
 * variables and hands them, with the fixed argument list and selection set, to
 * QueryAssembler.assemble. get then passes that result through QueryFormatter.format.
 */
package com.paypal.pyplcheckout.services.queries;

import e.QueryAssembler;
import e.StringAppender;

import jc.ParameterChecks;

import qc.QueryFormatter;

/**
 * A final class with one shared instance; callers reach it through INSTANCE and never construct
 * it.
 */
public final class ApproveMemberPaymentQuery {

    /**
     * The only instance the shown code creates. The class has no fields, so sharing it among
     * callers carries no state from one call to the next, and the same flags always yield the same
     * template text.
     */
    public static final ApproveMemberPaymentQuery INSTANCE = new ApproveMemberPaymentQuery();

    /**
     * Private so that INSTANCE stays the single instance.
     */
    private ApproveMemberPaymentQuery() {
    }

    /**
     * Builds the complete mutation text. The first template piece opens the operation and declares
     * $token as the one required variable (String!), with $selectedAddressId,
     * $preferredFundingOptionId and $setStickyFiRequired nullable. The second piece closes that
     * declaration list and opens the approveMemberPayment argument list. Splitting the templates
     * at this point lets getMutation add declarations at the end of the first piece and the
     * matching arguments at the end of the second.
     */
    public final String get(boolean isPrimaryIdPresent,
                            boolean isSecondaryIdPresent) {
        // Only the output of getMutation reaches QueryFormatter.format, not the raw templates, so
        // the optional variables are already in place when formatting runs.
        return QueryFormatter.format(getMutation(isPrimaryIdPresent, isSecondaryIdPresent,
                "\n" +
                        "            mutation APPROVE_MEMBER_PAYMENT(\n" +
                        "                $token: String!\n" +
                        "                $selectedAddressId: String\n" +
                        "                $preferredFundingOptionId: String\n" +
                        "                $setStickyFiRequired: Boolean\n" +
                        "            ",
                "\n" +
                        "            ) {\n" +
                        "                approveMemberPayment (\n" +
                        "            "
        ));
    }

    /**
     * Adds the optional funding-option variables to the two caller-supplied pieces, then assembles
     * them with the fixed arguments and selection set. The parameters are reassigned only locally;
     * Java strings are immutable, so the caller's template strings stay as they were. A caller can
     * pass its own opening pieces to build a mutation with a different name or different base
     * variables, as long as those pieces end where the appended text expects.
     */
    public final String getMutation(boolean isPrimaryIdPresent,
                                    boolean isSecondaryIdPresent,
                                    String queryVariableStart,
                                    String queryVariableEnd) {
        // Both pieces go to ParameterChecks.checkNotNull with their parameter names before
        // anything is appended. getMutation therefore expects non-null templates even when neither
        // flag is set and nothing would be appended.
        ParameterChecks.checkNotNull(queryVariableStart, "queryVariableStart");
        ParameterChecks.checkNotNull(queryVariableEnd, "queryVariableEnd");
        // Each flag adds a declaration and its matching argument together. Under GraphQL
        // validation an operation fails if it uses a variable it never declared, or declares one
        // it never uses, so the two appends in each block must stay paired. The primary block runs
        // before the secondary one, so with both flags set the primary declaration and argument
        // come first in their pieces.
        if (isPrimaryIdPresent) {
            // Declared as a nullable String, unlike the required $token, so a caller may set the
            // flag and still send null for this variable.
            queryVariableStart = StringAppender.append(queryVariableStart, "$primaryFundingOptionId: String");
            // The trailing comma does no harm because GraphQL treats commas as whitespace. It lets
            // the fixed token argument, which starts the third assemble argument, follow directly.
            queryVariableEnd = StringAppender.append(queryVariableEnd, "primaryFundingOptionId: $primaryFundingOptionId,");
        }
        // Example: get(false, true) skips the primary block and adds only the secondary pair, so
        // the mutation declares five variables. get(true, true) declares six, and get(false,
        // false) declares just the four base variables, $token, $selectedAddressId,
        // $preferredFundingOptionId and $setStickyFiRequired.
        if (isSecondaryIdPresent) {
            // [String!] lets the list itself be null but forbids null elements inside it, so a
            // non-null list sent for this variable must hold only non-null strings.
            queryVariableStart = StringAppender.append(queryVariableStart, "$secondaryFundingOptionIds: [String!]");
            // Passes the list variable as the secondaryFundingOptionIds argument, next to the
            // primary and fixed approval arguments in the same call.
            queryVariableEnd = StringAppender.append(queryVariableEnd, "secondaryFundingOptionIds: $secondaryFundingOptionIds,");
        }

        // The third argument continues the approveMemberPayment argument list after any optional
        // arguments, with the four base variables, then closes the list and opens the selection
        // set. The comma after setStickyFiRequired, just before the closing parenthesis, is valid
        // GraphQL for the same reason as the optional arguments' commas. The requested response
        // covers paymentContingencies (3-D Secure status and redirect data, 3DS contingency
        // resolution with card and JWT details, CVV confirmation, SEPA mandate, bank-account
        // consent and real-time balance), the cart with its addresses, amounts and items, the
        // buyer's shipping addresses with selection flags, and the buyer's identity and contact
        // data. Any field added here must exist in the server schema, or the whole mutation fails
        // validation.
        return QueryAssembler.assemble(queryVariableStart,
                queryVariableEnd,
                "\n" +
                "                    token: $token, \n" +
                "                    selectedAddressId: $selectedAddressId, \n" +
                "                    preferredFundingOptionId: $preferredFundingOptionId,\n" +
                "                    setStickyFiRequired: $setStickyFiRequired,\n" +
                "                ) { \n" +
                "                    paymentContingencies {\n" +
                "                        threeDomainSecure {\n" +
                "                          status\n" +
                "                          encryptedId\n" +
                "                          redirectUrl {\n" +
                "                              href\n" +
                "                           }\n" +
                "                           method\n" +
                "                           parameter\n" +
                "                           experience\n" +
                "                        }\n" +
                "                        threeDSContingencyData {\n" +
                "                            name\n" +
                "                            causeName\n" +
                "                            resolution {\n" +
                "                                type\n" +
                "                                resolutionName\n" +
                "                                paymentCard {\n" +
                "                                    id\n" +
                "                                    type\n" +
                "                                    number\n" +
                "                                    encryptedNumber\n" +
                "                                    bankIdentificationNumber\n" +
                "                                    billingAddress { \n" +
                "                                        country\n" +
                "                                        fullAddress\n" +
                "                                    }\n" +
                "                                    expireYear\n" +
                "                                    expireMonth\n" +
                "                                    currencyCode\n" +
                "                                    cardProductClass\n" +
                "                                    partialFpan\n" +
                "                                } \n" +
                "                                contingencyContext {\n" +
                "                                    source\n" +
                "                                    reason\n" +
                "                                    referenceId\n" +
                "                                    deviceDataCollectionUrl {\n" +
                "                                        href\n" +
                "                                    } \n" +
                "                                    jwtSpecification { \n" +
                "                                        jwtIssuer\n" +
                "                                        jwtOrgUnitId\n" +
                "                                        type\n" +
                "                                        jwtDuration\n" +
                "                                    }\n" +
                "                                }\n" +
                "                            }\n" +
                "                        }\n" +
                "                        confirmCreditCardCvvData {\n" +
                "                            lastFourDigits\n" +
                "                        }\n" +
                "                        sepaMandateAcceptanceNeeded {\n" +
                "                            id\n" +
                "                        }\n" +
                "                        needConsentForBankAccountInfoRetrieval {\n" +
                "                            encryptedId\n" +
                "                        }\n" +
                "                        needRealTimeBalanceForBankAccount {\n" +
                "                            encryptedId\n" +
                "                        }\n" +
                "                    }\n" +
                "                    cart {\n" +
                "                        cartId\n" +
                "                        paymentId\n" +
                "                        billingToken\n" +
                "                        intent\n" +
                "                        returnUrl {\n" +
                "                            href\n" +
                "                        }\n" +
                "                        shippingAddress {\n" +
                "                            firstName\n" +
                "                            lastName\n" +
                "                            line1\n" +
                "                            line2\n" +
                "                            city\n" +
                "                            state\n" +
                "                            postalCode\n" +
                "                            country\n" +
                "                        }\n" +
                "                        billingAddress {\n" +
                "                            firstName\n" +
                "                            lastName\n" +
                "                            line1\n" +
                "                            line2\n" +
                "                            city\n" +
                "                            state\n" +
                "                            postalCode\n" +
                "                            country\n" +
                "                        }\n" +
                "                        amounts {\n" +
                "                            discount {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            handlingFee {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            insurance {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            shipping {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            shippingAndHandling {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            shippingDiscount {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            subtotal {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            tax {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            total {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                        }\n" +
                "                        items {\n" +
                "                            description\n" +
                "                            name\n" +
                "                            quantity\n" +
                "                            unitPrice {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            total {\n" +
                "                                currencyCode\n" +
                "                                currencyValue\n" +
                "                            }\n" +
                "                            sku\n" +
                "                            itemOptionSelections {\n" +
                "                                name\n" +
                "                                description\n" +
                "                            }\n" +
                "                        }\n" +
                "                        total {\n" +
                "                            currencyCode\n" +
                "                            currencyValue\n" +
                "                        }\n" +
                "                    }\n" +
                "                    shippingAddresses {\n" +
                "                        isPrimary\n" +
                "                        addressId\n" +
                "                        line1\n" +
                "      \t                line2\n" +
                "                        city\n" +
                "                        state\n" +
                "                        postalCode\n" +
                "                        country\n" +
                "                        fullAddress\n" +
                "                        isSelected\n" +
                "                    }       \n" +
                "                    buyer {\n" +
                "                        userId\n" +
                "                        email {\n" +
                "                            stringValue\n" +
                "                        }\n" +
                "                        name {\n" +
                "                            givenName\n" +
                "                            middleName\n" +
                "                            familyName\n" +
                "                        }\n" +
                "                        addresses {\n" +
                "                            fullAddress\n" +
                "                        }\n" +
                "                        phones {\n" +
                "                            number\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "            } \n" +
                "        ");
    }
}
