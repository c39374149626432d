/*
 * Exposes the user-facing remote operations behind UserRemote by forwarding each call to a
 * Retrofit-generated UserRestApi proxy. Every method hands its single API call to
 * resultWrapper.safeApiCall, so callers receive the outcome as a Result rather than the raw
 * Retrofit return value. The only state is the proxy and the wrapper, both fixed at construction,
 * and no method here reads anything another method leaves behind. Payment authorization and
 * confirmation are the only methods that branch: they pick a pay-for-request or top-up endpoint
 * from the PaymentIntent argument.
 */
package sa.fenrano.data.user

import retrofit2.Retrofit
import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.AddDonationRequest
import sa.fenrano.data.entities.AddToFavoritesRequest
import sa.fenrano.data.entities.AddVoucherRequest
import sa.fenrano.data.entities.AuthorizeTransactionRequest
import sa.fenrano.data.entities.ConfirmTransactionRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.LoginRequest
import sa.fenrano.data.entities.LoginResponse
import sa.fenrano.data.entities.NotificationsPreferenceRequest
import sa.fenrano.data.entities.RedeemLoyaltyPointsRequest
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsRequest
import sa.fenrano.data.entities.RegisterFCMTokenRequest
import sa.fenrano.data.entities.ReviewTechnicianRequest
import sa.fenrano.data.entities.SendGiftRequest
import sa.fenrano.data.entities.SignupRequest
import sa.fenrano.data.entities.UpdateProfileRequest
import sa.fenrano.data.entities.VerifyLoginPinRequest
import sa.fenrano.network.Result
import sa.fenrano.network.ResultWrapper
import sa.fenrano.utils.PaymentIntent

/**
 * Needs a configured Retrofit instance to build the proxy, and a ResultWrapper that every call
 * passes through.
 */
class UserRemoteImpl constructor(
    retrofit: Retrofit,
    private val resultWrapper: ResultWrapper
) : UserRemote {
    /**
     * Created once per instance; each override below reuses this same proxy instead of calling
     * create again.
     */
    private val api = retrofit.create(UserRestApi::class.java)

    /**
     * Typed Result<Unit>, so a successful login hands the caller no payload.
     */
    override suspend fun login(loginRequest: LoginRequest): Result<Unit> = resultWrapper.safeApiCall {
        api.login(loginRequest)
    }

    override suspend fun signUp(signupRequest: SignupRequest) = resultWrapper.safeApiCall {
        api.signUp(signupRequest)
    }


    override suspend fun verifyLoginPin(verifyLoginPinRequest: VerifyLoginPinRequest): Result<LoginResponse> =
        resultWrapper.safeApiCall {
            api.verifyLoginPin(verifyLoginPinRequest)
        }

    /**
     * All four strings, coordinates included, reach the API unchanged and in this order; nothing
     * is parsed or validated here.
     */
    override suspend fun addPromoCode(
        promoCode: String,
        latitude: String,
        longitude: String,
        field: String
    ) = resultWrapper.safeApiCall {
        api.addPromoCode(promoCode, latitude, longitude, field)
    }

    override suspend fun createRequest(request: CreateRequestBody) = resultWrapper.safeApiCall {
        api.createRequest(request)
    }

    override suspend fun getAccountDetails(): Result<AccountDetails> = resultWrapper.safeApiCall {
        api.getAccountDetails()
    }

    /**
     * PaymentIntent picks the endpoint: PAY_FOR_REQUEST goes to authorizeTransaction and TOP_UP to
     * authorizeTopUpTransaction, with the same request body either way.
     */
    override suspend fun authorizeTransaction(
        request: AuthorizeTransactionRequest,
        paymentIntent: PaymentIntent
    ) = resultWrapper.safeApiCall {
        // The when is the lambda's value, so every PaymentIntent case needs a branch here.
        when (paymentIntent) {
            PaymentIntent.PAY_FOR_REQUEST -> api.authorizeTransaction(request)
            PaymentIntent.TOP_UP -> api.authorizeTopUpTransaction(request)
        }
    }

    /**
     * Branches the same way as authorizeTransaction, with TOP_UP routed to
     * confirmTopUpTransaction.
     */
    override suspend fun confirmTransaction(
        request: ConfirmTransactionRequest,
        paymentIntent: PaymentIntent
    ) = resultWrapper.safeApiCall {
        when (paymentIntent) {
            PaymentIntent.PAY_FOR_REQUEST -> api.confirmTransaction(request)
            PaymentIntent.TOP_UP -> api.confirmTopUpTransaction(request)
        }
    }

    override suspend fun registerFCMToken(request: RegisterFCMTokenRequest) = resultWrapper.safeApiCall {
        api.registerFCMToken(request)
    }

    /**
     * Takes no argument, unlike registerFCMToken, so this call sends no token.
     */
    override suspend fun unregisterFCMToken() = resultWrapper.safeApiCall {
        api.unregisterFCMToken()
    }

    override suspend fun getTechnicianDetails(technicianId: String) = resultWrapper.safeApiCall {
        api.getTechnicianDetails(technicianId)
    }

    /**
     * skip and limit are forwarded as given for paging; no bounds are checked here.
     */
    override suspend fun getOffers(skip: Int, limit: Int) = resultWrapper.safeApiCall {
        api.getOffers(skip, limit)
    }

    /**
     * userId is sent separately from the request body.
     */
    override suspend fun updateProfile(
        request: UpdateProfileRequest,
        userId: String
    ) = resultWrapper.safeApiCall {
        api.updateProfile(request, userId)
    }

    override suspend fun switchNotificationsPreference(request: NotificationsPreferenceRequest) =
        resultWrapper.safeApiCall {
            api.switchNotificationsPreference(request)
        }

    override suspend fun getFavorites() = resultWrapper.safeApiCall { api.getFavorites() }

    override suspend fun reviewTechnician(request: ReviewTechnicianRequest) = resultWrapper.safeApiCall {
        api.reviewTechnician(request)
    }

    override suspend fun getLoyaltyPointsConfigs() = resultWrapper.safeApiCall {
        api.getLoyaltyPointsConfigs()
    }

    override suspend fun redeemLoyaltyPoints(request: RedeemLoyaltyPointsRequest) = resultWrapper.safeApiCall {
        api.redeemLoyaltyPoints(request)
    }

    /**
     * pointsCount is passed unchanged, with no check for zero or negative values.
     */
    override suspend fun estimateLoyaltyPoints(pointsCount: Int) = resultWrapper.safeApiCall {
        api.estimateLoyaltyPoints(pointsCount)
    }

    override suspend fun addTechnicianToFavorites(request: AddToFavoritesRequest) =
        resultWrapper.safeApiCall { api.addTechnicianToFavorites(request) }

    override suspend fun addVoucher(request: AddVoucherRequest) =
        resultWrapper.safeApiCall { api.addVoucher(request) }

    override suspend fun addDonation(request: AddDonationRequest) =
        resultWrapper.safeApiCall { api.addDonation(request) }

    override suspend fun generateReferralLink() =
        resultWrapper.safeApiCall {
            api.generateReferralLink()
        }

    override suspend fun redeemPartnerLoyaltyPoints(request: RedeemPartnerLoyaltyPointsRequest) =
        resultWrapper.safeApiCall { api.redeemPartnerLoyaltyPoints(request) }

    /**
     * Like the other one-line wrappers, it returns whatever Result type safeApiCall infers from
     * the API method.
     */
    override suspend fun sendGift(request: SendGiftRequest) =
        resultWrapper.safeApiCall { api.sendGift(request) }
}
