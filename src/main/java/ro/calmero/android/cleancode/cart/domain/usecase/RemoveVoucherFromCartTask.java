/*
 * Removes a voucher from the cart, identified by its hash, through CartRepository.removeVoucher.
 * executeUseCase takes the hash from RequestValues and forwards the repository outcome to the use
 * case callback. On success that is the DeleteVoucher payload from getData wrapped in
 * ResponseValue; on failure it is the Throwable.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.DeleteVoucher;
import ro.calmero.android.utils.Preconditions;

public class RemoveVoucherFromCartTask extends EmagUseCase<RemoveVoucherFromCartTask.RequestValues, RemoveVoucherFromCartTask.ResponseValue> {
	private final CartRepository mCartRepository;

	public RemoveVoucherFromCartTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {
		mCartRepository.removeVoucher(values.getVoucherHash(), new LoadDataCallback<DataSourceResponse<DeleteVoucher>>() {
			@Override
			public void onDataLoaded(DataSourceResponse<DeleteVoucher> dataSourceResponse) {
				// Only the DeleteVoucher payload is kept; the DataSourceResponse wrapper is
				// dropped here.
				getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
			}

			@Override
			public void onDataNotAvailable(Throwable failReason) {
				getUseCaseCallback().onError(failReason);
			}
		});
	}

	public static final class RequestValues implements UseCase.RequestValues {
		/**
		 * The only key sent for removal. It is stored as given, with no null or empty check, so
		 * any validation is left to the repository.
		 */
		private final String mVoucherHash;

		public RequestValues(String voucherHash) {
			this.mVoucherHash = voucherHash;
		}

		public String getVoucherHash() {
			return mVoucherHash;
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<DeleteVoucher> {
		public ResponseValue(DeleteVoucher response) {
			super(response);
		}
	}
}
