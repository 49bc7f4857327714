package bralevo;

import com.evtetec.courier.SendingCourier;

import gs.d_2;
import gs.f_2;

public final class CourierClientFactory implements d_2<SendingCourier> {
    /**
     * Takes the SendingCourier from the CoreComponent. The result passes through f_2.e.
     */
    public static SendingCourier provideCourierClient(CoreComponent coreComponent) {
        return f_2.e(coreComponent.provideSendingCourier());
    }
}
