package com.brivitra.r_sales.models.ncp.boxservice.viewdetails;

public class Payload {
}
