/*
 * Describes one box in the product list reply: a code, hash id, name and z_ncpproductsid_pk string
 * plus nested Product and SerialNo lists that Gson decodes recursively. AddedBox keeps an instance
 * through setBoxDetails.
 */
package com.brivitra.r_sales.models.ncp.returnfromdealer.productlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Box {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("hash_id")
    @Expose
    private String hashId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The lowercase z prefix yields the accessor names getzNcpproductsidPk and
     * setzNcpproductsidPk. The JSON key comes only from the annotation.
     */
    @SerializedName("z_ncpproductsid_pk")
    @Expose
    private String zNcpproductsidPk;
    /**
     * Both lists keep their null initializer when the key is absent or null, while an empty JSON
     * array yields an empty list. Callers must handle both cases before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    @SerializedName("serial_nos")
    @Expose
    private List<SerialNo> serialNos = null;

    public String getCode() {
        return code;
    }

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<SerialNo> getSerialNos() {
        return serialNos;
    }

    public String getzNcpproductsidPk() {
        return zNcpproductsidPk;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSerialNos(List<SerialNo> serialNos) {
        this.serialNos = serialNos;
    }

    public void setzNcpproductsidPk(String zNcpproductsidPk) {
        this.zNcpproductsidPk = zNcpproductsidPk;
    }

}
