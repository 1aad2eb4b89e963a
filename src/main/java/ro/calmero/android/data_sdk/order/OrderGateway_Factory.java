/*
 * Assembles OrderGateway for Dagger from four repositories: voucher, external payment, showroom
 * reservation and thank-you page. The factory keeps one provider for each repository, and all four
 * are supplied together through create(). get() asks each provider in that order and passes the
 * four results to newInstance, which calls the OrderGateway constructor with the same order. No
 * gateway is cached here, so each get() builds a new one, holding whatever repositories the
 * providers return at that moment.
 */
package ro.calmero.android.data_sdk.order;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.order.externalpayment.ExternalPaymentRepository;
import ro.calmero.android.data_sdk.order.showroomreservation.ShowroomReservationRepository;
import ro.calmero.android.data_sdk.order.thankyoupage.ThankYouPageRepository;
import ro.calmero.android.data_sdk.order.voucher.VoucherRepository;

public final class OrderGateway_Factory implements Factory<OrderGateway> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<ExternalPaymentRepository> externalPaymentRepositoryProvider;

  private final Provider<ShowroomReservationRepository> showroomReservationRepositoryProvider;

  private final Provider<ThankYouPageRepository> thankYouPageRepositoryProvider;

  /**
   * Private, so a factory can only come from create(), which must receive all four providers at
   * once.
   */
  private OrderGateway_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ExternalPaymentRepository> externalPaymentRepositoryProvider,
      Provider<ShowroomReservationRepository> showroomReservationRepositoryProvider,
      Provider<ThankYouPageRepository> thankYouPageRepositoryProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.externalPaymentRepositoryProvider = externalPaymentRepositoryProvider;
    this.showroomReservationRepositoryProvider = showroomReservationRepositoryProvider;
    this.thankYouPageRepositoryProvider = thankYouPageRepositoryProvider;
  }

  @Override
  public OrderGateway get() {
    // Providers are queried left to right: voucher, external payment, showroom reservation, then
    // thank-you page. Any work done while building one repository therefore finishes before the
    // next is requested.
    return newInstance(voucherRepositoryProvider.get(), externalPaymentRepositoryProvider.get(), showroomReservationRepositoryProvider.get(), thankYouPageRepositoryProvider.get());
  }

  public static OrderGateway_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ExternalPaymentRepository> externalPaymentRepositoryProvider,
      Provider<ShowroomReservationRepository> showroomReservationRepositoryProvider,
      Provider<ThankYouPageRepository> thankYouPageRepositoryProvider) {
    return new OrderGateway_Factory(voucherRepositoryProvider, externalPaymentRepositoryProvider, showroomReservationRepositoryProvider, thankYouPageRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four repositories build a gateway without going through
   * providers.
   */
  public static OrderGateway newInstance(VoucherRepository voucherRepository,
      ExternalPaymentRepository externalPaymentRepository,
      ShowroomReservationRepository showroomReservationRepository,
      ThankYouPageRepository thankYouPageRepository) {
    return new OrderGateway(voucherRepository, externalPaymentRepository, showroomReservationRepository, thankYouPageRepository);
  }
}
