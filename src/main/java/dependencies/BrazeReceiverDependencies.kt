package dependencies

import com.evtetec.courier.SendingCourier

/**
 * What the push notification receivers need: the courier their events are sent through.
 */
class BrazeReceiverDependencies(
    val courier: SendingCourier
)
