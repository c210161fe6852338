// Stand-in for the Facebook SDK's GraphResponse: the answer of a Graph request, handed to its
// callback beside the JSON object it carries.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
