/*
 * Sets whether buyback is selected for an item on a vendor line of the cart, through
 * CartRepository.updateBuyback. RequestValues builds the request body once at construction from a
 * boolean. executeUseCase sends the vendor line id, the item id and that body to the repository.
 * The UpdateQuantityResponse from getData comes back wrapped in ResponseValue on success; on
 * failure the Throwable is forwarded to the use case callback.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import com.google.gson.annotations.SerializedName;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.cart.data.source.CartRepository;
import ro.calmero.android.responses.UpdateQuantityResponse;
import ro.calmero.android.utils.Preconditions;

public class UpdateBuybackTask extends EmagUseCase<UpdateBuybackTask.RequestValues, UpdateBuybackTask.ResponseValue> {

	private final CartRepository mCartRepository;

	public UpdateBuybackTask(CartRepository cartRepository) {
		mCartRepository = Preconditions.checkNotNull(cartRepository, "cartRepository cannot be null!");
	}

	@Override
	protected void executeUseCase(final RequestValues values) {

		mCartRepository.updateBuyback(values.getVendorLineId(), values.getItemId(), values.getRequestBody(), new LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>() {

					@Override
					public void onDataLoaded(DataSourceResponse<UpdateQuantityResponse> dataSourceResponse) {

						getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
					}

					@Override
					public void onDataNotAvailable(Throwable failReason) {

						getUseCaseCallback().onError(failReason);
					}
				}

		);
	}

	public static final class RequestValues implements UseCase.RequestValues {
		private final String mVendorLineId;
		private final String mItemId;
		/**
		 * Built eagerly in the constructor, so the body is fixed for the lifetime of these request
		 * values and getRequestBody returns the same instance on each call.
		 */
		private final UpdateBuybackRequestBody mRequestBody;

		public RequestValues(String vendorLineId, final String itemId, final boolean isBuybackChecked) {
			mVendorLineId = vendorLineId;
			mItemId = itemId;
			mRequestBody = new UpdateBuybackRequestBody(isBuybackChecked);
		}

		public String getVendorLineId() {
			return mVendorLineId;
		}

		public String getItemId() {
			return mItemId;
		}

		public UpdateBuybackRequestBody getRequestBody() {
			return mRequestBody;
		}

		/**
		 * Non-static, so an instance can only be created through an enclosing RequestValues, as
		 * its constructor does.
		 */
		public class UpdateBuybackRequestBody {

			/**
			 * The Gson annotation maps this field to the JSON key is_buyback_checked, so renaming
			 * the field does not change the key.
			 */
			@SerializedName("is_buyback_checked")
			private final boolean mIsBuybackChecked;

			public UpdateBuybackRequestBody(final boolean isBuybackChecked) {
				mIsBuybackChecked = isBuybackChecked;
			}

			public boolean isBuybackChecked() {
				return mIsBuybackChecked;
			}
		}
	}

	public static final class ResponseValue extends BaseEmagResponseValue<UpdateQuantityResponse> {
		public ResponseValue(UpdateQuantityResponse response) {
			super(response);
		}
	}
}
