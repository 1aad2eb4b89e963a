/*
 * Shows two products side by side as rows of characteristics, each with the name, each product's
 * value and a highlight when the item reports a difference. The adapter keeps its own copy of the
 * list and can add one blank footer row after the last characteristic. The footer's height is set
 * once through enableBlankSpace. getItemCount and getItemViewType both treat the position equal to
 * the list size as that footer, and onBindViewHolder sends each position to the matching holder's
 * bind.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.holders.product.characteristic.CompareCharacteristic;
import ro.calmero.android.holders.product.characteristic.CompareProduct;

public class CompareCharacteristicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * View type for the optional footer, which exists only at position characteristics.size().
     */
    private static final int VIEW_TYPE_SPACE = 1;

    private Context context;
    private ArrayList<CompareCharacteristic> characteristics;
    /**
     * Set by enableBlankSpace and never cleared here, so once the footer is added it stays for the
     * adapter's lifetime.
     */
    private boolean isBlankSpaceEnabled;
    /**
     * Applied to the footer's layout params, so it is in pixels; zero until enableBlankSpace is
     * called.
     */
    private int blankHeight;


    public CompareCharacteristicsAdapter(Context context, ArrayList<CompareCharacteristic> characteristics) {
        this.context = context;
        // Copies the entries into a new list, so adding or removing entries in the caller's list
        // later does not change the rows shown.
        this.characteristics = new ArrayList<>();
        this.characteristics.addAll(characteristics);
        isBlankSpaceEnabled = false;
        blankHeight = 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_SPACE:
                View viewSpace = LayoutInflater.from(context).inflate(R.layout.compare_products_space_footer, parent, false);
                holder = new SpaceViewHolder(viewSpace);
                break;

            case VIEW_TYPE_ITEM:
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.compare_characteristic_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SPACE:
                ((SpaceViewHolder) holder).bind(blankHeight);
                break;

            case VIEW_TYPE_ITEM:
            default:
                CompareCharacteristic characteristic = characteristics.get(position);
                ((ViewHolder) holder).bind(characteristic);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With five characteristics, position 5 gives VIEW_TYPE_SPACE and positions 0 to 4 give
        // VIEW_TYPE_ITEM; position 5 is only reached when the footer is enabled.
        if (characteristics != null && position >= characteristics.size() && position == characteristics.size()) {
            return VIEW_TYPE_SPACE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    @Override
    public int getItemCount() {
        if (characteristics == null) {
            return 0;
        }

        // One extra slot for the footer: five characteristics with the footer enabled give six
        // items.
        return characteristics.size() + (isBlankSpaceEnabled ? 1 : 0);
    }


    /**
     * Only the first call has effect; later calls keep the first height and add no second footer.
     */
    public void enableBlankSpace(int size) {
        if (!isBlankSpaceEnabled) {
            isBlankSpaceEnabled = true;
            blankHeight = size;

            // Posts the insert notification to the calling thread's looper, so it runs after this
            // call returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // the footer is the last item
                    notifyItemInserted(getItemCount() - 1);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup parentLayout;
        public TextView title;
        public TextView firstProductValue;
        public TextView secondProductValue;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parent_layout);
            title = itemView.findViewById(R.id.title);
            firstProductValue = itemView.findViewById(R.id.value_1);
            secondProductValue = itemView.findViewById(R.id.value_2);
        }


        /**
         * Expects at least two products per characteristic; a null value clears the text in a
         * recycled row.
         */
        public void bind(CompareCharacteristic item) {
            title.setText(item.getName());
            // Index 0 fills the first value column and index 1 the second; the nested getValue is
            // read only after the outer value is checked for null.
            if (((CompareProduct) item.getProducts().get(0)).getValue() != null) {
                firstProductValue.setText(((CompareProduct) item.getProducts().get(0)).getValue().getValue());
            } else {
                firstProductValue.setText("");
            }
            if (((CompareProduct) item.getProducts().get(1)).getValue() != null) {
                secondProductValue.setText(((CompareProduct) item.getProducts().get(1)).getValue().getValue());
            } else {
                secondProductValue.setText("");
            }

            // The background is set in both branches so that a recycled row does not keep the
            // highlight of a row bound earlier.
            if (item.isHasDifference()) {
                parentLayout.setBackgroundColor(context.getResources().getColor(R.color.compare_highlight_color));
            } else {
                parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }


    public class SpaceViewHolder extends RecyclerView.ViewHolder {

        public SpaceViewHolder(@NonNull View itemView) {
            super(itemView);
        }


        public void bind(int height) {
            // Changes the params created at inflation against the parent, so only the height is
            // replaced and the other inflated values stay.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = height;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
