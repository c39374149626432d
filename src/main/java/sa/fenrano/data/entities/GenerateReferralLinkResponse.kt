/*
 * Holds one nullable link string, with no default value.
 */
package sa.fenrano.data.entities

data class GenerateReferralLinkResponse(val link: String?)
