/*
 * Registers Epoxy list items through a Kotlin builder syntax, with one extension on ModelCollector
 * for each view model type. Each extension creates a new generated model instance and passes it to
 * the caller's lambda as that model's builder interface, so the lambda can only use builder
 * setters. The model is then handed to the collector through add. The configure-then-add order is
 * the same in every function. Because the functions are inline, the lambda body is copied into the
 * caller and no lambda object is created.
 */
package sa.fenrano.utils

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so the collector only receives a model once it has been
 * configured. If the lambda throws, the exception escapes before add and nothing is added.
 */
inline fun ModelCollector.cancelRequestView(modelInitializer: CancelRequestViewModelBuilder.() -> Unit) {
    CancelRequestViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Every call builds a new ComplaintImageViewModel_, so calling it twice in one build adds two
 * separate models.
 */
inline fun ModelCollector.complaintImageView(modelInitializer: ComplaintImageViewModelBuilder.() -> Unit) {
    ComplaintImageViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Same pattern: a new ComplaintReasonViewModel_ is configured by the lambda, then added.
 */
inline fun ModelCollector.complaintReasonView(modelInitializer: ComplaintReasonViewModelBuilder.() -> Unit) {
    ComplaintReasonViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * The value returned by let is dropped, so the extension returns Unit whatever add returns.
 */
inline fun ModelCollector.complaintView(modelInitializer: ComplaintViewModelBuilder.() -> Unit) {
    ComplaintViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Whatever the lambda leaves unset on ComplexMenuItemViewModel_ keeps the generated model's
 * defaults.
 */
inline fun ModelCollector.complexMenuItemView(modelInitializer: ComplexMenuItemViewModelBuilder.() -> Unit) {
    ComplexMenuItemViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new DeviceViewModel_ is created per call; instances are never reused across builds.
 */
inline fun ModelCollector.deviceView(modelInitializer: DeviceViewModelBuilder.() -> Unit) {
    DeviceViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Configure, then add: FenranoServiceViewModel_ follows the shared order.
 */
inline fun ModelCollector.fenranoServiceView(modelInitializer: FenranoServiceViewModelBuilder.() -> Unit) {
    FenranoServiceViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * The lambda receiver is typed as GiftAmountViewModelBuilder, not the concrete
 * GiftAmountViewModel_.
 */
inline fun ModelCollector.giftAmountView(modelInitializer: GiftAmountViewModelBuilder.() -> Unit) {
    GiftAmountViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * The OptionCostViewModel_ is added once per call, directly after configuration.
 */
inline fun ModelCollector.optionCostView(modelInitializer: OptionCostViewModelBuilder.() -> Unit) {
    OptionCostViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * The same pattern applies to OptionGroupCostViewModel_.
 */
inline fun ModelCollector.optionGroupCostView(modelInitializer: OptionGroupCostViewModelBuilder.() -> Unit) {
    OptionGroupCostViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Nothing is added before the OptionGroupViewModel_ initializer finishes.
 */
inline fun ModelCollector.optionGroupView(modelInitializer: OptionGroupViewModelBuilder.() -> Unit) {
    OptionGroupViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Each call produces one new OptionViewModel_.
 */
inline fun ModelCollector.optionView(modelInitializer: OptionViewModelBuilder.() -> Unit) {
    OptionViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * PartnerViewModel_ is built and added the same way.
 */
inline fun ModelCollector.partnerView(modelInitializer: PartnerViewModelBuilder.() -> Unit) {
    PartnerViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new ProcedureViewModel_ is configured and then collected.
 */
inline fun ModelCollector.procedureView(modelInitializer: ProcedureViewModelBuilder.() -> Unit) {
    ProcedureViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * Receipt rows come from one call per ReceiptItemViewModel_.
 */
inline fun ModelCollector.receiptItemView(modelInitializer: ReceiptItemViewModelBuilder.() -> Unit) {
    ReceiptItemViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * RedeemLoyaltyPointsViewModel_ is added after the lambda configures it.
 */
inline fun ModelCollector.redeemLoyaltyPointsView(modelInitializer: RedeemLoyaltyPointsViewModelBuilder.() -> Unit) {
    RedeemLoyaltyPointsViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * RequestDetailsHeaderViewModel_ follows the same configure-then-add order.
 */
inline fun ModelCollector.requestDetailsHeaderView(modelInitializer: RequestDetailsHeaderViewModelBuilder.() -> Unit) {
    RequestDetailsHeaderViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new ReviewPropertiesViewModel_ is created for each call.
 */
inline fun ModelCollector.reviewPropertiesView(modelInitializer: ReviewPropertiesViewModelBuilder.() -> Unit) {
    ReviewPropertiesViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * SearchingTechniciansViewModel_ is built through its builder interface.
 */
inline fun ModelCollector.searchingTechniciansView(modelInitializer: SearchingTechniciansViewModelBuilder.() -> Unit) {
    SearchingTechniciansViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * SimpleMenuItemViewModel_ is added after setup.
 */
inline fun ModelCollector.simpleMenuItemView(modelInitializer: SimpleMenuItemViewModelBuilder.() -> Unit) {
    SimpleMenuItemViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * One SingleDetailsItemViewModel_ is added per call.
 */
inline fun ModelCollector.singleDetailsItemView(modelInitializer: SingleDetailsItemViewModelBuilder.() -> Unit) {
    SingleDetailsItemViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * The SingleOfferViewModel_ is configured, then added.
 */
inline fun ModelCollector.singleOfferView(modelInitializer: SingleOfferViewModelBuilder.() -> Unit) {
    SingleOfferViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * SingleRatingEmojiViewModel_ follows the same pattern.
 */
inline fun ModelCollector.singleRatingEmojiView(modelInitializer: SingleRatingEmojiViewModelBuilder.() -> Unit) {
    SingleRatingEmojiViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new SingleRatingTabViewModel_ is added per call.
 */
inline fun ModelCollector.singleRatingTabView(modelInitializer: SingleRatingTabViewModelBuilder.() -> Unit) {
    SingleRatingTabViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * SingleRequestViewModel_ is configured through its builder, then collected.
 */
inline fun ModelCollector.singleRequestView(modelInitializer: SingleRequestViewModelBuilder.() -> Unit) {
    SingleRequestViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new SingleReviewPropertyViewModel_ is added per invocation.
 */
inline fun ModelCollector.singleReviewPropertyView(modelInitializer: SingleReviewPropertyViewModelBuilder.() -> Unit) {
    SingleReviewPropertyViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * SingleReviewViewModel_ is added once the lambda returns.
 */
inline fun ModelCollector.singleReviewView(modelInitializer: SingleReviewViewModelBuilder.() -> Unit) {
    SingleReviewViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A SingleTicketInfoItemViewModel_ is created, configured and added.
 */
inline fun ModelCollector.singleTicketInfoItemView(modelInitializer: SingleTicketInfoItemViewModelBuilder.() -> Unit) {
    SingleTicketInfoItemViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * TechnicianReviewsViewModel_ follows the shared pattern.
 */
inline fun ModelCollector.technicianReviewsView(modelInitializer: TechnicianReviewsViewModelBuilder.() -> Unit) {
    TechnicianReviewsViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new TechnicianViewModel_ is added per call.
 */
inline fun ModelCollector.technicianView(modelInitializer: TechnicianViewModelBuilder.() -> Unit) {
    TechnicianViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * TicketDetailsHeaderViewModel_ is configured before being added.
 */
inline fun ModelCollector.ticketDetailsHeaderView(modelInitializer: TicketDetailsHeaderViewModelBuilder.() -> Unit) {
    TicketDetailsHeaderViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * TicketDetailsViewModel_ is added after its initializer runs.
 */
inline fun ModelCollector.ticketDetailsView(modelInitializer: TicketDetailsViewModelBuilder.() -> Unit) {
    TicketDetailsViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}

/**
 * A new TicketViewModel_ is configured, then handed to the collector.
 */
inline fun ModelCollector.ticketView(modelInitializer: TicketViewModelBuilder.() -> Unit) {
    TicketViewModel_().let {
        modelInitializer.invoke(it)
        add(it)
    }
}
