/*
 * Binds fragment_download_details, which holds nine value rows and a toolbar, by composing one
 * DownloadValueBinding per row. inflate builds the view tree and passes it to bind. bind finds
 * each row container by id and immediately binds it with DownloadValueBinding.bind before moving
 * to the next. The finished object exposes the root, the toolbar and the nine nested bindings as
 * final fields, so callers reach a row's inner views through its nested binding.
 */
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
 * Binding for fragment_download_details. Each row is a nested DownloadValueBinding built from an
 * included layout, not a single view.
 */
public final class DownloadDetailsBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so the view passed there must be the layout
     * root itself, not one of the rows.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Row fields hold the nested DownloadValueBinding rather than the row's container View; this
     * class keeps no separate reference to that container.
     */
    @NonNull
    public final DownloadValueBinding copyRow;
    @NonNull
    public final DownloadValueBinding dateRow;
    @NonNull
    public final DownloadValueBinding descriptionRow;
    @NonNull
    public final DownloadValueBinding durationRow;
    @NonNull
    public final DownloadValueBinding expirationRow;
    @NonNull
    public final DownloadValueBinding notesRow;
    @NonNull
    public final DownloadValueBinding sizeRow;
    @NonNull
    public final DownloadValueBinding timeRow;
    @NonNull
    public final EenToolbar toolbar;
    @NonNull
    public final DownloadValueBinding typeRow;

    /**
     * toolbar sits between timeRow and typeRow, following id order rather than grouping with the
     * rows. All the DownloadValueBinding parameters share a type, so order errors compile.
     */
    public DownloadDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DownloadValueBinding copyRowBinding, @NonNull DownloadValueBinding dateRowBinding, @NonNull DownloadValueBinding descriptionRowBinding, @NonNull DownloadValueBinding durationRowBinding, @NonNull DownloadValueBinding expirationRowBinding, @NonNull DownloadValueBinding notesRowBinding, @NonNull DownloadValueBinding sizeRowBinding, @NonNull DownloadValueBinding timeRowBinding, @NonNull EenToolbar eenToolbar, @NonNull DownloadValueBinding typeRowBinding) {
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

    @NonNull
    public static DownloadDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from it
        // while keeping the inflated layout as the return value. addView attaches only when
        // attachToParent is true, so viewGroup must then be non-null.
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
     * Each row is bound right after it is found. Any failure from DownloadValueBinding.bind surfaces
     * before later rows are looked up, and carries that class's message rather than this one.
     */
    @NonNull
    public static DownloadDetailsBinding bind(@NonNull View view) {
        String str;
        // Lookup order is copyRow, dateRow, descriptionRow, durationRow, expirationRow, notesRow,
        // sizeRow, timeRow, toolbar, typeRow. The first id not found decides the message: if
        // sizeRow and toolbar are both absent, the exception names sizeRow and the toolbar is
        // never searched.
        View copyRowView = view.findViewById(R.id.copyRow);
        if (copyRowView != null) {
            // Binding here, before the next lookup, means an incomplete copy row throws from
            // DownloadValueBinding.bind even when a later row id is missing entirely.
            DownloadValueBinding copyRowBinding = DownloadValueBinding.bind(copyRowView);
            View dateRowView = view.findViewById(R.id.dateRow);
            if (dateRowView != null) {
                DownloadValueBinding dateRowBinding = DownloadValueBinding.bind(dateRowView);
                View descriptionRowView = view.findViewById(R.id.descriptionRow);
                if (descriptionRowView != null) {
                    DownloadValueBinding descriptionRowBinding = DownloadValueBinding.bind(descriptionRowView);
                    View durationRowView = view.findViewById(R.id.durationRow);
                    if (durationRowView != null) {
                        DownloadValueBinding durationRowBinding = DownloadValueBinding.bind(durationRowView);
                        View expirationRowView = view.findViewById(R.id.expirationRow);
                        if (expirationRowView != null) {
                            DownloadValueBinding expirationRowBinding = DownloadValueBinding.bind(expirationRowView);
                            View notesRowView = view.findViewById(R.id.notesRow);
                            if (notesRowView != null) {
                                DownloadValueBinding notesRowBinding = DownloadValueBinding.bind(notesRowView);
                                View sizeRowView = view.findViewById(R.id.sizeRow);
                                if (sizeRowView != null) {
                                    DownloadValueBinding sizeRowBinding = DownloadValueBinding.bind(sizeRowView);
                                    View timeRowView = view.findViewById(R.id.timeRow);
                                    if (timeRowView != null) {
                                        DownloadValueBinding timeRowBinding = DownloadValueBinding.bind(timeRowView);
                                        // The toolbar is stored as the view itself, cast to
                                        // EenToolbar, with no nested binding.
                                        EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                                        if (eenToolbar != null) {
                                            View typeRowView = view.findViewById(R.id.typeRow);
                                            if (typeRowView != null) {
                                                // The typeRow binding is built inside the argument
                                                // list, so DownloadValueBinding.bind runs after the
                                                // toolbar check and before the constructor. If it
                                                // fails, no DownloadDetailsBinding is created.
                                                return new DownloadDetailsBinding((ConstraintLayout) view, copyRowBinding, dateRowBinding, descriptionRowBinding, durationRowBinding, expirationRowBinding, notesRowBinding, sizeRowBinding, timeRowBinding, eenToolbar, DownloadValueBinding.bind(typeRowView));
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
        // Reached only after a failed lookup in this method. str is always set by then, because
        // every else branch assigns it and the success path returns.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
