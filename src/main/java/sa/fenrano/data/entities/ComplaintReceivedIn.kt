/*
 * An empty class with no properties or behaviour of its own.
 */
package sa.fenrano.data.entities

class ComplaintReceivedIn
