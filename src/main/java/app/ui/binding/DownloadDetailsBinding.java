package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * Binding for fragment_download_details. Each row is a nested DetailRowBinding built from an
 * included layout, not a single view.
 */
public final class DownloadDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DetailRowBinding copyRow;
    @NonNull
    public final DetailRowBinding dateRow;
    @NonNull
    public final DetailRowBinding descriptionRow;
    @NonNull
    public final DetailRowBinding durationRow;
    @NonNull
    public final DetailRowBinding expirationRow;
    @NonNull
    public final DetailRowBinding notesRow;
    @NonNull
    public final DetailRowBinding sizeRow;
    @NonNull
    public final DetailRowBinding timeRow;
    @NonNull
    public final EenToolbar toolbar;
    @NonNull
    public final DetailRowBinding typeRow;

    /**
     * toolbar sits between timeRow and typeRow, following id order rather than grouping with the
     * rows. All the DetailRowBinding parameters share a type, so order errors compile.
     */
    public DownloadDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DetailRowBinding copyRowBinding, @NonNull DetailRowBinding dateRowBinding, @NonNull DetailRowBinding descriptionRowBinding, @NonNull DetailRowBinding durationRowBinding, @NonNull DetailRowBinding expirationRowBinding, @NonNull DetailRowBinding notesRowBinding, @NonNull DetailRowBinding sizeRowBinding, @NonNull DetailRowBinding timeRowBinding, @NonNull EenToolbar eenToolbar, @NonNull DetailRowBinding typeRowBinding) {
        this.root = constraintLayout;
        this.copyRow = copyRowBinding;
        this.dateRow = dateRowBinding;
        this.descriptionRow = descriptionRowBinding;
        this.durationRow = durationRowBinding;
        this.expirationRow = expirationRowBinding;
        this.notesRow = notesRowBinding;
        this.sizeRow = sizeRowBinding;
        this.timeRow = timeRowBinding;
        this.toolbar = eenToolbar;
        this.typeRow = typeRowBinding;
    }

    @NonNull
    public static DownloadDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached, then added by hand when attachToParent is true, which requires a
     * non-null viewGroup.
     */
    @NonNull
    public static DownloadDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_download_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Each row is bound right after it is found. Any failure from DetailRowBinding.bind surfaces
     * before later rows are looked up, and carries that class's message rather than this one.
     */
    @NonNull
    public static DownloadDetailsBinding bind(@NonNull View view) {
        String str;
        View copyRowView = view.findViewById(R.id.copyRow);
        if (copyRowView != null) {
            DetailRowBinding copyRowBinding = DetailRowBinding.bind(copyRowView);
            View dateRowView = view.findViewById(R.id.dateRow);
            if (dateRowView != null) {
                DetailRowBinding dateRowBinding = DetailRowBinding.bind(dateRowView);
                View descriptionRowView = view.findViewById(R.id.descriptionRow);
                if (descriptionRowView != null) {
                    DetailRowBinding descriptionRowBinding = DetailRowBinding.bind(descriptionRowView);
                    View durationRowView = view.findViewById(R.id.durationRow);
                    if (durationRowView != null) {
                        DetailRowBinding durationRowBinding = DetailRowBinding.bind(durationRowView);
                        View expirationRowView = view.findViewById(R.id.expirationRow);
                        if (expirationRowView != null) {
                            DetailRowBinding expirationRowBinding = DetailRowBinding.bind(expirationRowView);
                            View notesRowView = view.findViewById(R.id.notesRow);
                            if (notesRowView != null) {
                                DetailRowBinding notesRowBinding = DetailRowBinding.bind(notesRowView);
                                View sizeRowView = view.findViewById(R.id.sizeRow);
                                if (sizeRowView != null) {
                                    DetailRowBinding sizeRowBinding = DetailRowBinding.bind(sizeRowView);
                                    View timeRowView = view.findViewById(R.id.timeRow);
                                    if (timeRowView != null) {
                                        DetailRowBinding timeRowBinding = DetailRowBinding.bind(timeRowView);
                                        EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                                        if (eenToolbar != null) {
                                            View typeRowView = view.findViewById(R.id.typeRow);
                                            if (typeRowView != null) {
                                                // typeRow is the only row bound inline here, as the
                                                // last argument, after the toolbar check has passed.
                                                return new DownloadDetailsBinding((ConstraintLayout) view, copyRowBinding, dateRowBinding, descriptionRowBinding, durationRowBinding, expirationRowBinding, notesRowBinding, sizeRowBinding, timeRowBinding, eenToolbar, DetailRowBinding.bind(typeRowView));
                                            }
                                            str = "typeRow";
                                        } else {
                                            str = "toolbar";
                                        }
                                    } else {
                                        str = "timeRow";
                                    }
                                } else {
                                    str = "sizeRow";
                                }
                            } else {
                                str = "notesRow";
                            }
                        } else {
                            str = "expirationRow";
                        }
                    } else {
                        str = "durationRow";
                    }
                } else {
                    str = "descriptionRow";
                }
            } else {
                str = "dateRow";
            }
        } else {
            str = "copyRow";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
