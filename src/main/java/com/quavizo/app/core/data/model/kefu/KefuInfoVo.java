package com.quavizo.app.core.data.model.kefu;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Support info response; data is a list of groups, each with its own items.
 */
public class KefuInfoVo extends BaseVo {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String res;
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRes() {
            return res;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    /**
     * The only constructor reads from a Parcel, so ItemsBean has no no-argument constructor.
     */
    public static class ItemsBean implements Parcelable {

        private int id;
        private String title1;
        private String content;

        /**
         * The read order must match writeToParcel exactly: int id, then title1, then content.
         * Reordering or adding a field on only one side shifts every value read after it.
         */
        protected ItemsBean(Parcel in) {
            id = in.readInt();
            title1 = in.readString();
            content = in.readString();
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getTitle1() {
            return title1;
        }

        public String getContent() {
            return content;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The parameter is named title, but it sets title1.
         */
        public void setTitle1(String title) {
            this.title1 = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * The write order is paired with the Parcel constructor: id, title1, content.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(id);
            parcel.writeString(title1);
            parcel.writeString(content);
        }
    }
}
