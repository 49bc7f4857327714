package com.evtetec.garrazo.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import xs.m_2;

/**
 * The renderer comes from createDismissHandler, given the deep link factory and the error handler.
 * Both are resolved on every get(), deep link factory first, and a throwing provider stops the
 * call.
 */
public final class GarrazoMviStoreFactory implements gs.d_2<MviRenderer> {
   private final ws.b_2<gt.a_2<m_2>> errorHandlerProvider;
   private final ws.b_2<DeepLinkFactory> deepLinkFactoryProvider;
   private final GarrazoMviModule module;

   public GarrazoMviStoreFactory(GarrazoMviModule module, ws.b_2<DeepLinkFactory> deepLinkFactoryProvider, ws.b_2<gt.a_2<m_2>> errorHandlerProvider) {
      this.module = module;
      this.deepLinkFactoryProvider = deepLinkFactoryProvider;
      this.errorHandlerProvider = errorHandlerProvider;
   }

   public static GarrazoMviStoreFactory create(GarrazoMviModule module, ws.b_2<DeepLinkFactory> deepLinkFactoryProvider, ws.b_2<gt.a_2<m_2>> errorHandlerProvider) {
      return new GarrazoMviStoreFactory(module, deepLinkFactoryProvider, errorHandlerProvider);
   }

   public static MviRenderer provideGarrazoMviStore(GarrazoMviModule instance, DeepLinkFactory deepLinkFactory, gt.a_2<m_2> errorHandler) {
      return gs.f_2.e(instance.createDismissHandler(deepLinkFactory, errorHandler));
   }

   @Override
   public MviRenderer get() {
      return provideGarrazoMviStore(this.module, this.deepLinkFactoryProvider.get(), this.errorHandlerProvider.get());
   }
}
