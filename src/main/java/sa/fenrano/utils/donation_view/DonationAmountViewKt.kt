/*
 * Preset donation amounts used by the donation views; 0 means no donation.
 */
@file:JvmName("DonationAmountViewKt")

package sa.fenrano.utils.donation_view

const val DONATION_AMOUNT_0 = 0

const val DONATION_AMOUNT_5 = 5

const val DONATION_AMOUNT_10 = 10

const val DONATION_AMOUNT_50 = 50
