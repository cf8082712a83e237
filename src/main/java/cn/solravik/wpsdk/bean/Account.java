/*
 * Serializable holder of an account's open_id, username and token, with public fields plus
 * matching getters and setters.
 */
package cn.solravik.wpsdk.bean;

import java.io.Serializable;

public class Account implements Serializable {

    public String open_id;
    public String username;
    public String token;

    /**
     * Each constructor fills only the fields it takes; the rest stay null. For example,
     * Account("abc") has a null username and token.
     */
    public Account(String open_id){
        this.open_id = open_id;
    }

    /**
     * Argument order: username comes before open_id in both multi-argument constructors.
     */
    public Account(String username,String open_id){
        this.username = username;
        this.open_id = open_id;
    }

    public Account(String username,String open_id,String token){
        this.username = username;
        this.open_id = open_id;
        this.token = token;
    }

    public String getOpen_id(){
        return open_id;
    }

    public String getToken(){
        return token;
    }

    public String getUsername(){
        return username;
    }

    public void setOpen_id(String open_id){
        this.open_id = open_id;
    }

    public void setToken(String token){
        this.token = token;
    }

    public void setUsername(String username){
        this.username = username;
    }

    @Override
    public String toString() {
        return "Account{" +
                "username='" + username + '\'' +
                ", open_id='" + open_id + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

}
